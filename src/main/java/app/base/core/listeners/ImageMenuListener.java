package app.base.core.listeners;

/** The actions on one picture of the saved-images grid. */
public interface ImageMenuListener {
    void onImageClick(int position);

    void onEdit(int position);

    void onDelete(int position);

    void onShare(int position);
}
