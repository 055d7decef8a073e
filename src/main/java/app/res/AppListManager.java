/*
 * Renders a list of AppChild entries into a container as a vertical RecyclerView and routes item
 * events through one static AppInteraction. showApps stores the interaction, builds the list and
 * hands the shared AppItemHandler to the adapter. handleItem, the handler's ItemHandler hook,
 * reports the entry as shown and then shows the app actions backed by an AppItemCallback. Because
 * the interaction is static, a later showApps call replaces it for the callbacks of every earlier
 * list as well.
 */
package app.res;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppChild;

import java.util.List;

import ralretia.tech.libstore.ViewExtensionKt;
import ralretia.tech.libstore.adapter.AppAdapter;

public final class AppListManager {

    /**
     * Shared by every list and callback. It stays null until showApps registers one, and each
     * reader checks for null before using it.
     */
    public static AppInteraction interaction;

    public static AppInteraction getInteraction() {
        return interaction;
    }

    public static void setInteraction(AppInteraction interaction) {
        AppListManager.interaction = interaction;
    }

    /**
     * The single handler instance passed to every adapter and used by AppItemCallback to open the
     * store.
     */
    public static final AppItemHandler handler = new AppItemHandler();

    public static final class AppItemHandler implements AppAdapter.ItemHandler {

        public final void openStore(Context context,String packageName){
            try {
                // Tries the market: scheme first. If no activity handles it, the catch retries
                // with the https listing URL. An ActivityNotFoundException from that second start
                // reaches the caller.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
            catch (ActivityNotFoundException anfe){
                // No store app available: open the web listing instead
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }

        }
        public final boolean isInstalled(Context context, String packageName){

            boolean installed;
            try{
                // Flags 0 request no extra package details, because only whether the lookup throws
                // NameNotFoundException matters.
                context.getPackageManager().getPackageInfo(packageName,0);
                installed = true;
            }catch (PackageManager.NameNotFoundException e){
                installed = false;
            }
            return installed;
        }

        @Override
        public void handleItem(Context context, int pos, AppChild item) {

            AppInteraction interaction = AppListManager.getInteraction();
            if(null != interaction){
                interaction.onItemShown(pos,item);
            }
            // A new callback per call captures pos, item and context, so the later open or install
            // action reports the same entry that was shown.
            ViewExtensionKt.showAppActions(context, new AppItemCallback(pos,item,context));
        }

        public final void showApps(Context context, FrameLayout layoutContainer, List<AppChild> listAppChild, AppInteraction interaction){

            // Returns before touching the interaction or the container, so an empty list leaves
            // the previous interaction and views in place. A null list throws at this check.
            if(listAppChild.isEmpty()){
                Log.d("AppDebug", "List app child is empty");
                return;
            }

            // Set before the adapter is created so that callbacks made for this list see this
            // interaction.
            AppListManager.setInteraction(interaction);

            RecyclerView rcvApp = new RecyclerView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

            rcvApp.setLayoutParams(params);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rcvApp.setLayoutManager(layoutManager);

            AppAdapter adapter = new AppAdapter(AppListManager.handler);
            rcvApp.setAdapter(adapter);
            adapter.submitList(listAppChild);
            // Clearing the container first makes repeated calls replace the old list instead of
            // stacking a second RecyclerView beside it.
            layoutContainer.removeAllViews();
            layoutContainer.addView(rcvApp);
        }
    }
}
