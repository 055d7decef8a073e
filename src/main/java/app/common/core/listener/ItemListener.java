package app.common.core.listener;

/** Told which entry of a menu list was tapped. */
public interface ItemListener {
    void onItemSelected(int position);
}
