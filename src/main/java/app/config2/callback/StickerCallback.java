package app.config2.callback;

import com.ralretia.heartandcrown.network2.Sticker;

/** A sticker picked in the sticker pages (CategoryAdapter), handed to the editor. */
public interface StickerCallback {
    void onStickerAdded(Sticker sticker, String thumbOutline, String thumb, boolean isLocked, boolean isAsset);
}
