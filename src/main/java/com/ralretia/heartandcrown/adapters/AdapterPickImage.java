/*
 * Shows image paths as Glide-loaded thumbnails in a grid. Taps go to an optional listener with the
 * item's current adapter position. setImages replaces the list and rebinds every row. getImages
 * returns the list the adapter holds.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.List;

/**
 * Grid of image paths for the picker; a tap reports the view and position.
 */
public class AdapterPickImage extends RecyclerView.Adapter<AdapterPickImage.PickHolder> {
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private List<String> images;
    /**
     * May stay null. Taps are then ignored.
     */
    private OnItemClickListener listener;

    public AdapterPickImage(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickHolder(LayoutInflater.from(context).inflate(R.layout.item_image_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickHolder holder, int position) {
        // Glide loads the path asynchronously. When a holder is recycled, the new load into the
        // same ImageView replaces the earlier one.
        Glide.with(context).load(images.get(position)).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // later moves. It is NO_POSITION (-1) if the item was removed before the tap.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class PickHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PickHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_thumb);
        }
    }
}
