/*
 * Binds overlay effect thumbnails in a RecyclerView, choosing a loader per item. Online effects
 * with a thumbnail name are fetched by Glide from a fixed remote base path plus that name, with a
 * spinning placeholder. Online effects without a thumbnail have their view cleared in both
 * loaders. Local effects are decoded by Universal Image Loader from a drawable resource id. After
 * loading starts, every bind sets the view's visibility from the effect's pro flag.
 */
package com.ralretia.heartandcrown.adapters.dialogpro;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ProOverlayAdapter extends RecyclerView.Adapter<ProOverlayAdapter.ThumbHolder> {
    public Context context;
    public List<EffectModel> effects;

    public ProOverlayAdapter(Context context, List<EffectModel> effects) {
        this.context = context;
        this.effects = effects;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_pro, parent, false);
        return new ThumbHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        EffectModel effect = effects.get(position);
        if (effect.isOnline()) {
            // Online effects with a null thumbnail start no request, so the view is cleared
            // for them.
            if (effect.getThumbnail() != null) {
                // A new progress drawable is built for each bind. It is started before use so it
                // spins as the placeholder while the remote request is pending.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(35f);
                circularProgressDrawable.setColorSchemeColors(Color.RED);
                circularProgressDrawable.start();
                // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on
                // disk, so scrolling back avoids a second network fetch. Low priority lets other
                // Glide requests go first.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .signature(key -> {
                        })
                        .placeholder(circularProgressDrawable)
                        .priority(Priority.LOW);

                Glide.with(context).load("https://assets.example/heartcrown/effect/effect_image/" + effect.getThumbnail())
                        .apply(options).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into the
                                // ImageView itself.
                                return false;
                            }
                        }).into(holder.imageView);

            } else {
                // A recycled holder may still have a pending task from either loader for its
                // previous item. Both are cancelled before the image is cleared, so a late result
                // cannot reappear in this row.
                ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
                Glide.with(context).clear(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
        } else {
            // The raw id is put after the loader's drawable scheme, so it is loaded as a local
            // resource rather than a file or URL.
            String uri = "drawable://" + effect.getRawID();
            ImageLoader.getInstance().displayImage(uri, holder.imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }
            });
        }
        // Visibility is set on every bind, not only when changed. This way a recycled holder never
        // keeps the visibility chosen for the item it showed before.
        if (effect.isPro()) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ThumbHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_pro);

        }


    }
}
