/*
 * A dialog click listener whose onClick ignores both the dialog and the button index.
 */
package ad.view;

import android.content.DialogInterface;

public final class DismissClickListener implements
        android.content.DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
