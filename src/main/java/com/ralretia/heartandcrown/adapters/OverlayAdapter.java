/*
 * Lists the effects of one EffectCateModel as thumbnails with a name, a pro marker and a selection
 * marker, and reports selection and settings taps to an OverlayListener. The selection is tracked
 * by effect name in selectedName, not by position, so it survives a category change through
 * setCategory and marks any row whose name matches. Online effects fetch their thumbnails by URL
 * through ImageLoader, and each holder remembers which URL it expects, so late results for a
 * recycled row are dropped. Bundled effects are shown from a drawable resource id. Each selection
 * or category change redraws the whole list.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.FrameViewHolder> {

    public Context context;
    public EffectCateModel cateModel;
    public OverlayListener listener;
    /**
     * Null until the first selection, so at first no row is marked, because equals(null) is false.
     */
    public String selectedName;

    public OverlayAdapter(Context context, EffectCateModel cateModel, OverlayListener listener) {
        this.context = context;
        this.cateModel = cateModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(itemView);
    }

    /**
     * Passing null empties the list, since getItemCount and onBindViewHolder both treat a null
     * category as having no items.
     */
    public void setCategory(EffectCateModel cateModel) {
        this.cateModel = cateModel;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        if (cateModel == null) return;
        EffectModel model = cateModel.getList().get(position);

        holder.nameView.setText(model.getName());
        // Records the URL this binding expects before the load starts, so a result from an earlier
        // binding of this recycled holder no longer matches. Bundled effects store null, which no
        // loaded URI can equal.
        holder.boundThumbnail = model.isOnline() ? model.getThumbnail() : null;

        // Online effects load their thumbnail by URL and set it only on success. On failure the
        // view keeps whatever image it had. Online effects with no thumbnail URL clear the view.
        if (model.isOnline()) {
            if (model.getThumbnail() != null) {
                CircularProgressDrawable drawable = new CircularProgressDrawable(context);
                drawable.setStrokeWidth(5f);
                drawable.setCenterRadius(35f);
                drawable.setColorSchemeColors(Color.RED);
                drawable.start();
                // loadImage is not tied to the view, so the bitmap is set by hand, and only when
                // the returned URI equals the holder's current URL. For example, if a row is bound
                // to URL A and then rebound to URL B, A's late result is ignored.
                ImageLoader.getInstance().loadImage(model.getThumbnail(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (imageUri != null && imageUri.equals(holder.boundThumbnail)) {
                            holder.thumbView.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }
                });

            } else {
                // Stops any displayImage task still bound to this view from an earlier bundled
                // binding, so it cannot draw over the cleared image.
                ImageLoader.getInstance().cancelDisplayTask(holder.thumbView);
                holder.thumbView.setImageDrawable(null);
            }
        }else {
            String url = "drawable://" + model.getRawID();

            ImageLoader.getInstance().displayImage(url, holder.thumbView, new ImageLoadingListener() {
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

        if (model.isPro()) {
            holder.iapView.setVisibility(View.VISIBLE);
        } else {
            holder.iapView.setVisibility(View.GONE);
        }

        // getName() must not be null here; the check runs on every bind, so the marker follows
        // selectedName after each redraw.
        if (model.getName().equals(selectedName)) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }

        // The settings tap is wired on the marker view, which is visible only on the selected row,
        // so settings are offered only for the current selection.
        holder.selectedView.setOnClickListener((v) -> {
            dispatchSettingsClick(model, position, v);
        });

        holder.itemView.setOnClickListener((v) -> {
            onItemSelected(model, holder, v);
        });
    }

    private void dispatchSettingsClick(EffectModel model, int position, View view) {
        if (listener != null) {
            listener.onItemSettingsClick(model, position);
        }
    }

    /**
     * Tapping the effect that is already selected does nothing, so the listener gets no repeat
     * events. Otherwise the new name is stored first, then the listener gets the row view and then
     * the model, and finally every row is redrawn to move the marker. The selection changes even
     * when listener is null.
     */
    private void onItemSelected(EffectModel model, FrameViewHolder holder, View view) {

        if (model.getName().equals(selectedName)) return;

        selectedName = model.getName();

        if (listener != null) {
            listener.onItemViewSelected(holder.itemView);

            listener.onEffectChanged(model);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (cateModel == null) return 0;
        return cateModel.getList().size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public View selectedView;
        public TextView nameView;
        public ImageView iapView;
        /**
         * URL this holder's current binding expects; null for bundled effects and for online
         * effects with no thumbnail.
         */
        private String boundThumbnail;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.img_thumb);
            selectedView = itemView.findViewById(R.id.view_selected);
            nameView = itemView.findViewById(R.id.tv_name);
            iapView = itemView.findViewById(R.id.img_iap);
        }
    }

    /**
     * onItemViewSelected and onEffectChanged fire only when the selection changes, and in that
     * order. onItemSettingsClick gets the model and the position captured when the marker was
     * bound.
     */
    public interface OverlayListener {
        void onItemViewSelected(View view);

        void onEffectChanged(EffectModel model);

        void onItemSettingsClick(EffectModel model, int position);
    }
}
