package app.res;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.AppChild;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppListManagerTest {
    /** A listed app's button offers open/install; install reports to the interaction and opens the store. */
    @Test
    public void installFromTheListOpensTheStoreListing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AppChild app = new AppChild(R.drawable.dis, "Frames", "Photo frames", Collections.singletonList(R.drawable.dis), "com.example.frames");
        List<String> events = new ArrayList<>();
        AppListManager.handler.showApps(activity, container, Collections.singletonList(app), new AppInteraction() {
            @Override public void onItemClick(int position, AppChild appChild) { events.add("click " + position); }
            @Override public void onItemInstall(int position, AppChild appChild) { events.add("install " + position); }
            @Override public void onItemShown(int position, AppChild appChild) { events.add("shown " + position); }
        });

        // showApps puts the RecyclerView as the container's first child; its adapter is used
        // directly because the container is never laid out on screen.
        RecyclerView.Adapter list = ((RecyclerView) container.getChildAt(0)).getAdapter();
        // The row is created and bound by hand for position 0, with a throwaway parent.
        RecyclerView.ViewHolder row = list.onCreateViewHolder(new FrameLayout(activity), 0);
        list.onBindViewHolder(row, 0);
        RecyclerView shots = row.itemView.findViewById(IdRes.viewPager);
        // Measuring and laying out at 1080 by 600 makes the screenshot list create its one page;
        // without a layout it has no children.
        shots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 1080, 600);
        assertEquals(1, shots.getChildCount());
        row.itemView.findViewById(IdRes.btnCta).performClick();
        AlertDialog actions = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button is the install choice, which leads to the store intent checked
        // below.
        actions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No "click" event: binding gives "shown" and the dialog gives "install", nothing else.
        assertEquals(java.util.Arrays.asList("shown 0", "install 0"), events);
        assertEquals("market://details?id=com.example.frames",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}
