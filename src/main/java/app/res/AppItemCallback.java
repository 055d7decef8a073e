/*
 * Binds one list position, its AppChild and a Context into an AppActionListener. Each action first
 * forwards to whatever AppInteraction is registered in AppListManager at that moment, if there is
 * one. The install action then also opens the store listing for the item's package.
 */
package app.res;

import android.content.Context;

import app.model.AppChild;

public final class AppItemCallback implements AppActionListener {
    public final int position;
    public final AppChild item;
    public final Context context;

    public AppItemCallback(int pos,AppChild item,Context context){
        this.position = pos;
        this.item = item;
        this.context = context;
    }
    @Override
    public void onOpen() {
        // The interaction is read when the action fires, not when the callback is built, so it
        // reflects the one the latest showApps call registered.
        AppInteraction interaction = AppListManager.getInteraction();
        if(null != interaction){
            interaction.onItemClick(position,item);
        }
    }

    @Override
    public void onInstall() {

        AppInteraction interaction = AppListManager.getInteraction();
        if(null != interaction){
            interaction.onItemInstall(position,item);
        }
        // Runs even when no interaction is registered, so the store always opens on install. The
        // item must be non-null here because its package name is read.
        AppListManager.handler.openStore(context,item.getPackageName());
    }
}
