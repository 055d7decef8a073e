/*
 * Lists stickers in a RecyclerView and loads each sticker's preview URL with Glide. A spinning
 * progress drawable is the placeholder, and no transformation is applied. When a preview finishes
 * loading, the sticker model is flagged as loaded, so other code can tell which stickers have an
 * image ready. Recycled rows have their Glide request cleared, so a slow download cannot land in a
 * row that now shows another sticker.
 */
package com.ralretia.heartandcrown.adapters.dialogpro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ProStickerAdapter extends RecyclerView.Adapter<ProStickerAdapter.StickerHolder> {
    public Context context;
    public List<Sticker> stickers;

    public ProStickerAdapter(Context context, List<Sticker> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @NonNull
    @Override
    public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_pro, parent, false);
        return new StickerHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
        // Loading is handed to the holder, which owns the ImageView and builds the request.
        holder.bind(stickers.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull StickerHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the request on recycle cancels any download still in flight and releases the
        // resource held for this view.
        Glide.with(context).clear(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * The holder is an inner class, not static, so it can use the adapter's context for Glide and
     * the progress drawable.
     */
    public class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_pro);
        }

        public void bind(Sticker sticker) {
            load(sticker, sticker.getPreviewUrl(), imageView);
        }

        public final void load(Sticker sticker, String uriMedia, ImageView ivMedia) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(35f);
            circularProgressDrawable.setColorSchemeColors(Color.RED);
            circularProgressDrawable.start();
            // dontTransform stops Glide from cropping or fitting the image to the ImageView's
            // scale type, so the preview is kept as decoded.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .priority(Priority.LOW)
                    .dontTransform();
            Glide.with(context).load(uriMedia)
                    .apply(options)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's default failure handling. In that case
                            // the sticker is not marked as loaded.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The flag is set only on success and this adapter never resets it.
                            // Returning false still lets Glide show the drawable.
                            sticker.setLoaded(true);
                            return false;

                        }
                    })
                    .into(ivMedia);

        }

    }
}
