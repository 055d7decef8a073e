/*
 * Dialog button listener that holds its AdDialog; its click handler takes no action.
 */
package ad.view;

import android.content.DialogInterface;

public class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final AdDialog owner;

    public DialogClickListener3(AdDialog adListLayout) {
        this.owner = adListLayout;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
