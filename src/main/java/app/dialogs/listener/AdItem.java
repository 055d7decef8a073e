package app.dialogs.listener;

/** Runs when the feedback dialog has been sent. */
public interface AdItem {
    void onDone();
}
