/*
 * Handles a button press on an ad dialog: it tries to start the item's app from a launch intent
 * for its package, then either passes the dialog and item to AdDialog.dispatchDownload or shows a
 * long cannot-launch toast.
 */
package ad.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public class AdClickListener implements DialogInterface.OnClickListener {

    public final AdItem item;
    public final AdDialog adapter;


    public AdClickListener(AdDialog adapter, AdItem item) {
        this.adapter = adapter;
        this.item = item;
    }


    public void onClick(DialogInterface dialog, int which) {
        // Stays false when there is no launch intent or startActivity throws; both cases end in
        // the toast.
        boolean isLaunched = false;

        Intent intent = AdUtils.getLaunchIntent(adapter.context, item.getAppPackage());
        if (intent != null) {
            try {
                adapter.context.startActivity(intent);
                isLaunched = true;
            } catch(Exception e) {
            }
        }

        if (isLaunched) {
            AdDialog.dispatchDownload(adapter, item);
        } else {
            Toast.makeText(adapter.context, AdTextResources.getInstance().cannotLaunchApp, Toast.LENGTH_LONG).show();
        }
    }
}
