package app.core.editor.listeners;

/** Runs when a tutorial overlay is dismissed. */
public interface DismissListener {
    void onDismiss();
}
