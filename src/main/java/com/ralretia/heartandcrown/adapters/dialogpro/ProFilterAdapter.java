/*
 * Lists filters in a RecyclerView, one thumbnail each. Every row is inflated from the shared
 * pro-item layout. On bind, the row's ImageView gets the Bitmap already held by the matching
 * filter model. Binding does no loading or decoding of its own.
 */
package com.ralretia.heartandcrown.adapters.dialogpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.FilterModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.HashMap;
import java.util.List;

public class ProFilterAdapter extends RecyclerView.Adapter<ProFilterAdapter.ThumbHolder> {
    public Context context;
    public List<FilterModel> filters;
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    public ProFilterAdapter(Context context, List<FilterModel> filters) {
        this.context = context;
        this.filters = filters;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_pro, parent, false);
        return new ThumbHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        FilterModel filter = filters.get(position);
        // The bitmap is set synchronously on the main thread, so it must already exist in the
        // model. A null bitmap leaves the recycled row blank rather than showing the previous
        // filter.
        holder.imageView.setImageBitmap(filter.getBitmap());
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ThumbHolder(@NonNull View itemView) {
            super(itemView);
            // The ImageView is resolved once when the holder is created and reused for every later
            // bind of that row.
            imageView = itemView.findViewById(R.id.image_pro);

        }

    }
}
