/*
 * Implementers write onImageEdit, onImageDelete and onImageShare, and the defaults forward the
 * base interface's onEdit, onDelete and onShare to them with the same position. onImageClick is
 * still required.
 */
package app.editor.core.listeners;

/** app.base.core.listeners.ImageMenuListener under the method names the library screen uses. */
public interface ImageMenuListener extends app.base.core.listeners.ImageMenuListener {
    void onImageDelete(int position);

    void onImageShare(int position);

    void onImageEdit(int position);

    @Override
    default void onEdit(int position) {
        onImageEdit(position);
    }

    @Override
    default void onDelete(int position) {
        onImageDelete(position);
    }

    @Override
    default void onShare(int position) {
        onImageShare(position);
    }
}
