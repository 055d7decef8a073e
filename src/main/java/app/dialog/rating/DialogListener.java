package app.dialog.rating;

/** The ways the rate dialog can end. */
public interface DialogListener {
    void onConfirmed();

    void onDismissed();

    void onCancel();
}
