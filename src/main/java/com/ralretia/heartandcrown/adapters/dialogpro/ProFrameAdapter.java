/*
 * Shows frame thumbnails in a RecyclerView. Each frame's image value is treated as a drawable
 * resource and handed to Universal Image Loader, which decodes it off the main thread. Rows use
 * the shared pro-item layout.
 */
package com.ralretia.heartandcrown.adapters.dialogpro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.FrameModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProFrameAdapter extends RecyclerView.Adapter<ProFrameAdapter.ThumbHolder> {
    public Context context;
    public List<FrameModel> frames;

    public ProFrameAdapter(Context context, List<FrameModel> frames) {
        this.context = context;
        this.frames = frames;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_pro, parent, false);
        return new ThumbHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        FrameModel frame = frames.get(position);
        String uri = "drawable://" + frame.getImage();
        // Displaying into the same ImageView again replaces that view's pending task, so a
        // fast-scrolled row ends up with the latest frame.
        ImageLoader.getInstance().displayImage(uri, holder.imageView);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ThumbHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_pro);

        }


    }
}
