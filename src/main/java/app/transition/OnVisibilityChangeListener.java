/*
 * Callback interface that receives whether something is now visible.
 */
package app.transition;

public interface OnVisibilityChangeListener {
    void onVisibilityChanged(boolean visible);
}
