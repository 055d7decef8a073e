/*
 * Shows a category's stickers in a RecyclerView and reports taps to a StickerClickListener. Each
 * holder binds its own row: for a remote category the thumbnail is loaded with Glide, and if that
 * fails the holder retries with the sticker link on the main thread, marking the Sticker loaded on
 * success. For the local category the image is read from assets with Universal Image Loader and
 * marked loaded at once. A tap passes a sticker on only once it is loaded; otherwise a toast asks
 * the user to wait or to connect.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;
import app.common.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public Context context;
    public List<Sticker> stickers;
    public StickerClickListener listener;
    public Category category;
    /**
     * Fixed in the constructor; it switches every row between the asset path and the Glide path in
     * bind.
     */
    public boolean isLocalCategory = false;

    /**
     * The category and its folder must be non-null, since equals is called on the folder; only the
     * exact folder name localpack turns on asset mode.
     */
    public StickerAdapter(Context context, Category category, List<Sticker> stickers, StickerClickListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
        this.category = category;

        // stickers of this folder are bundled in the app's assets
        if (category.getCatFolder().equals("localpack")) {
            isLocalCategory = true;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        final Sticker sticker = stickers.get(position);
        holder.bind(sticker);

    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return stickers.size();
    }


    @Override
    public void onViewRecycled(@NonNull StickerViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending Glide load on the row's image, so a slow result for the old sticker
        // cannot land in the reused row.
        Glide.with(context).clear(holder.image);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image, proBadge, progress, failedIcon;
        /**
         * Set true by either Glide listener when an image loads.
         */
        public boolean loaded = false;
        /**
         * Sticker last passed to bind; the delayed fallback compares against it by identity to
         * tell whether the row has been rebound since.
         */
        private Sticker boundSticker;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            proBadge = itemView.findViewById(R.id.img_pro);
            progress = itemView.findViewById(R.id.img_progress);
            failedIcon = itemView.findViewById(R.id.img_failed);
            progress.setOnClickListener(view -> {

            });

        }


        /**
         * Only a loaded sticker reaches the listener, with is_assets false; otherwise a
         * please-wait toast shows when the network is available and a connect prompt when it is
         * not.
         */
        private void onItemClick(Sticker sticker, String stickerName, String thumb, View view) {

            if (sticker.isLoaded()) {
                listener.onStickerChosen(sticker, stickerName, thumb, false, sticker.isProSticker());

            } else {
                if (AppUtils.isNetworkAvailable(StickerAdapter.this.context)) {
                    Toast.makeText(StickerAdapter.this.context, R.string.please_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StickerAdapter.this.context, R.string.pls_connect, Toast.LENGTH_SHORT).show();
                }

            }

        }

        /**
         * Used for asset stickers: the link is passed as both name and thumb, and is_assets is
         * true.
         */
        private void onProStickerClick(Sticker sticker, View view) {
            listener.onStickerChosen(sticker, sticker.getStickerLink(), sticker.getStickerLink(), true, sticker.isProSticker());
        }

        /**
         * Click listeners are set anew on each bind, so a recycled row reports its current
         * sticker. The pro badge shows only for a pro sticker while AppConfig.isAdShown is false
         * and is hidden in every other case, including a recycled row that showed it before.
         */
        public void bind(Sticker sticker) {
            boundSticker = sticker;
            String thumb;
            String stickerName;

            if (!isLocalCategory) {
                thumb = sticker.getThumbnail();
                stickerName = sticker.getStickerLink();
                itemView.setOnClickListener(view -> onItemClick(sticker, stickerName, thumb, view));

                loadThumbnail(sticker, thumb, image, progress, stickerName);
            } else {
                // Assets need no download, so the sticker is marked loaded before its image is
                // even displayed, and its first tap is passed on.
                sticker.setLoaded(true);
                String url = "assets://" + sticker.getStickerLink();
                ImageLoader.getInstance().displayImage(url, image);
                itemView.setOnClickListener(view -> onProStickerClick(sticker, view));
            }


            if (sticker.isProSticker() && !AppConfig.isAdShown) {
                proBadge.setVisibility(View.VISIBLE);
            } else {
                proBadge.setVisibility(View.GONE);

            }

        }

        /**
         * The placeholder is a red spinner drawable made fresh for each load; the options cache on
         * disk with DiskCacheStrategy.ALL, ask low priority and skip transformation.
         */
        public final void loadThumbnail(Sticker sticker, String thumb, ImageView image, View progress, final String out) {
            final CircularProgressDrawable cpd = new CircularProgressDrawable(StickerAdapter.this.context);
            cpd.setStrokeWidth(5f);
            cpd.setCenterRadius(35f);
            cpd.setColorSchemeColors(Color.RED);
            cpd.start();

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(cpd)
                    .priority(Priority.LOW)
                    .dontTransform();


            // with is static, so the call resolves on the class and the null variable is never
            // dereferenced.
            Glide glide = null;
            glide.with(StickerAdapter.this.context).load(thumb).apply(requestOptions)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // retry with the full sticker link on the main thread

                            try {
                                // Glide does not allow starting a new load from inside a
                                // RequestListener callback, so the fallback is posted to run after
                                // this callback returns.
                                new Handler(Looper.getMainLooper())
                                        .post(() -> {
                                            // skip the retry if the holder now shows another sticker
                                            if (boundSticker == sticker) {
                                                loadFallback(out, requestOptions, cpd, sticker, image);
                                            }
                                        });


                            } catch (Exception Ex) {
                                Ex.printStackTrace();
                            }


                            // Returning true tells Glide the failure is handled, so it does not
                            // hand the failure on to the image target.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loaded = true;
                            sticker.setLoaded(true);

                            // Returning false lets Glide set the drawable on the image as usual.
                            return false;
                        }
                    })
                    .into(image);
        }


        /**
         * Repeats the load with the sticker link and the same options, spinner placeholder
         * included.
         */
        private void loadFallback(final String out, RequestOptions requestOptions, CircularProgressDrawable cpd, Sticker sticker, ImageView image) {
            // Cleared first: a request equal to the failed one (same link) would otherwise restart it, retrying forever.
            Glide.with(StickerAdapter.this.context).clear(image);
            Glide glide = null;
            glide.with(StickerAdapter.this.context).load(out).apply(requestOptions)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Stops the spinner animating; returning false hands the failure on to
                            // the target as normal.
                            cpd.stop();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loaded = true;
                            sticker.setLoaded(true);

                            return false;
                        }
                    })
                    .into(image);

        }


    }

    /**
     * is_assets is true only from the asset path in onProStickerClick; isPro mirrors the sticker's
     * own flag on both paths.
     */
    public interface StickerClickListener {
        void onStickerChosen(Sticker sticker, String stickerName, String thumb, boolean is_assets, boolean isPro);
    }


}
