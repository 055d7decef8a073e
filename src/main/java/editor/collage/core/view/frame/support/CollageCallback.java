package editor.collage.core.view.frame.support;

/** What a collage reports to its screen. */
public interface CollageCallback {
    void onItemChanged();

    void onItemStateChanged(boolean touching);

    /** 0.75 while a cell is pressed, 1.0 on release. */
    void onScaleChanged(float scale);

    void onSelectionChanged();
}
