/*
 * Builds one sticker-category row: the constructor that takes a parent inflates the row, and
 * bindCategory fills the row's nested RecyclerView with that category's stickers in a four-column
 * grid. Taps in the grid reach the optional StickerCallback through a StickerSelectionListener,
 * which also holds the category.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.ViewIds;
import app.config2.callback.StickerCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public CategoryViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
    }

    public CategoryViewHolder(@NonNull @NotNull ViewGroup parent) {
        this(inflateItem(parent));
    }

    @NotNull
    private static View inflateItem(@NonNull @NotNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // make inflate return the parent rather than the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sticker, parent, false);
        return view;
    }

    public final void bindCategory(@NotNull Category thumbSticker, @Nullable StickerCallback callback) {
        List<Sticker> stickers;
        stickers = thumbSticker.getListSticker();
        Context context = itemView.getContext();
        Context applicationContext = context.getApplicationContext();
        // A new listener and adapter are made on every bind, so a recycled row shows only the
        // category passed last.
        StickerSelectionListener listener = new StickerSelectionListener(callback, thumbSticker);
        StickerAdapter adapter = new StickerAdapter(applicationContext, thumbSticker,  stickers, listener);
        Context context2 = itemView.getContext();
        Context context1 = context2.getApplicationContext();
        // Four columns, so a category with 10 stickers fills three rows (4 + 4 + 2).
        GridLayoutManager layout = new GridLayoutManager(context1, 4);
        ((RecyclerView) itemView.findViewById(ViewIds.recycleview)).setAdapter(adapter);
        ((RecyclerView) itemView.findViewById(ViewIds.recycleview)).setLayoutManager(layout);
    }
}
