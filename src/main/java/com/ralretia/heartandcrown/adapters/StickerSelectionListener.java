/*
 * Passes sticker choices from a category grid on to an optional StickerCallback and adds whether
 * the category is pro. A choice is forwarded only when a callback exists and the text is non-null
 * and not blank; otherwise it is dropped.
 */
package com.ralretia.heartandcrown.adapters;

import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;

import app.config2.callback.StickerCallback;
import app.common.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickerSelectionListener implements StickerAdapter.StickerClickListener {
    public final StickerCallback callback;
    public final Category category;

    public StickerSelectionListener(@Nullable StickerCallback callback, @NotNull Category category) {
        this.callback = callback;
        this.category = category;
    }


    @Override
    public final void onStickerChosen(@NotNull Sticker sticker, @Nullable String text, @Nullable String image, boolean show, boolean flag) {
        StickerCallback callback = this.callback;
        if (callback != null && text != null && !AppUtils.isBlank(text)) {
            // The fourth argument is the negation of isProTrue, so a non-pro category passes true;
            // image is forwarded as is, even when null.
            callback.onStickerAdded(sticker, text, image, !category.isProTrue(), show);
        }

    }


}
