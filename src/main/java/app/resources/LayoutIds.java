package app.resources;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/** Layouts of the share / rate dialog module. */
public final class LayoutIds {
    public static final int dialog_share_app = R.layout.dialog_share_app;
}
