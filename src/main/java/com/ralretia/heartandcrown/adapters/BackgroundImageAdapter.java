/*
 * Shows photo paths as Glide thumbnails. A tap sends the row's current position and its bound path
 * to the constructor's listener. setImages replaces the list and rebinds every row.
 */
package com.ralretia.heartandcrown.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photo files; a tap reports the position and path.
 */
public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.ImageHolder> {
    public interface OnImageClickListener {
        void onImageClick(int position, String path);
    }

    private List<String> images;
    private final OnImageClickListener listener;

    /** images may be null until setImages is called. */
    public BackgroundImageAdapter(List<String> images, OnImageClickListener listener) {
        // A null list is replaced with an empty one, so the grid shows nothing until setImages is
        // called. setImages itself does no such replacement.
        this.images = images != null ? images : new ArrayList<>();
        this.listener = listener;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, since this adapter keeps none of its own.
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        String path = images.get(position);
        // Glide.with(View) ties the load to the screen that holds the view.
        Glide.with(holder.itemView).load(path).into(holder.image);
        // The listener is called without a null check. The path is fixed at bind time, while the
        // position is read at tap time.
        holder.itemView.setOnClickListener(v -> listener.onImageClick(holder.getAdapterPosition(), path));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_thumb);
        }
    }
}
