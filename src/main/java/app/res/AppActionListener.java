/*
 * Contract for the two actions a shown app entry offers: opening it and installing it.
 */
package app.res;

public interface AppActionListener {
    void onOpen();

    void onInstall();
}
