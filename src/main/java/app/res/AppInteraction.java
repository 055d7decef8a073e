/*
 * Receives click, install and shown events for one app entry, along with its position in the list.
 */
package app.res;

import app.model.AppChild;

public interface AppInteraction {

    void onItemClick(int position,AppChild appChild);

    void onItemInstall(int position,AppChild appChild);

    void onItemShown(int position,AppChild appChild);
}
