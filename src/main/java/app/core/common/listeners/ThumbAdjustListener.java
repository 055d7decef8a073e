package app.core.common.listeners;

/** Told which adjustment tool was tapped. */
public interface ThumbAdjustListener {
    void onAdjustSelected(int position);
}
