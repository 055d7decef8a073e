package editor.collage.core.view.frame.support;

import com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PHOTO_EDITOR;

/** State shared by the collage view and its cells. */
public class CollageState {
    public static TYPE_PHOTO_EDITOR typePhotoEditor;
    public static CollageTouchListener itemListener;
}
