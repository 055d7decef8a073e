/*
 * Feeds an explore list with large and small cards. The constructor fixes the explore type at 0
 * and the ad type at 1, and setItems swaps in a list and redraws. Position 1 gets the small layout
 * unless noAds is set; every other row gets the large one. Both holder kinds show the item's image
 * and report touches on their "try now" view to the listener, with the adapter position and the
 * model. Unlike ExploreAdapter, the small row at position 1 binds the model stored at index 1.
 */
package com.ralretia.heartandcrown.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.Glide;
import com.ralretia.heartandcrown.models.ExploreModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.ViewIds;
import app.base.core.listeners.ButtonTouchHandler;
import app.common.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class ExploreNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity ;
    public final  ExploreNewClickListener listener;
    public ArrayList<ExploreModel> items;
    public final boolean noAds;

    public final int adViewType ;
    public int exploreViewType;
    

    /**
     * The view types are fixed here as 0 and 1, so the type check in onCreateViewHolder always
     * separates the two layouts.
     */
    public ExploreNewAdapter(ExploreNewClickListener listener, Activity  activity, boolean noAds) {
        this.exploreViewType = 0;
        this.adViewType = 1;
        this.listener = listener;
        this.noAds = noAds;
        this.activity = activity;
        // Starts empty, so getItemCount returns 0 until setItems is called.
        items = new ArrayList<>();
    }

    /**
     * The list is kept by reference; changes made to it later are not shown until the adapter is
     * notified again.
     */
    public final void setItems(@NotNull ArrayList<ExploreModel> list) {
        this.items = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With noAds false and four items, the types are 0, 1, 0, 0, which gives the layouts
        // large, small, large, large.
        return noAds ? exploreViewType : position == 1 ? adViewType : exploreViewType;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ExploreNewAdapter.ExploreHolder) {
                ExploreNewAdapter.ExploreHolder exploreHolder = (ExploreNewAdapter.ExploreHolder) holder;
                Object item = this.items.get(position);
                exploreHolder.bind((ExploreModel) item);
            } else if (holder instanceof ExploreNewAdapter.AdHolder) {
                ExploreNewAdapter.AdHolder adHolder = (ExploreNewAdapter.AdHolder) holder;
                // The small card shows the item at index 1, so no model is skipped.
                Object item = this.items.get(position);
                adHolder.bind((ExploreModel) item);
            }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Type 0 inflates item_explore_large, and every other type inflates
            // item_explore_small.
            if (viewType == this.exploreViewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore_large,
                        parent, false);
                ExploreNewAdapter.ExploreNewClickListener clickListener = this.listener;
                return new ExploreNewAdapter.ExploreHolder(view, clickListener);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore_small, parent, false);
                ExploreNewAdapter.ExploreNewClickListener clickListener = this.listener;
                return new ExploreNewAdapter.AdHolder(view, clickListener);
            }
    }



    public static final class ExploreHolder extends RecyclerView.ViewHolder {
        public final ExploreNewAdapter.ExploreNewClickListener listener;

        public ExploreHolder(@NonNull @NotNull View itemView,  ExploreNewAdapter.ExploreNewClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        public final void bind(@NotNull ExploreModel item) {
            View itemViewv = this.itemView;


                // For JSON items, the image string is passed to
                // LottieAnimationView.setAnimation(String), which treats it as an animation asset
                // name; the static banner is hidden so the animation shows.
                if (item.isJson()) {
                    ((LottieAnimationView)itemView.findViewById(ViewIds.lottieView)).setRenderMode(RenderMode.HARDWARE);
                    ((LottieAnimationView)itemView.findViewById(ViewIds.lottieView)).setAnimation(item.getmImage());
                    ImageView bannerView = (ImageView)itemView.findViewById(ViewIds.img_banner_large);
                    bannerView.setVisibility(View.GONE);
                } else {
                    ImageView bannerView = (ImageView)itemView.findViewById(ViewIds.img_banner_large);
                    // The banner is made visible again because a recycled holder may have hidden
                    // it while showing a JSON item.
                    bannerView.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(item.getmImage()).into((ImageView)itemView.findViewById(ViewIds.img_banner_large));
                }

                // The touch handler is replaced on each bind and captures this item, so a recycled
                // card reports its current model.
                AppUtils.setScaleOnTouch((TextView)itemView.findViewById(ViewIds.txt_try_now), new ButtonTouchHandler() {
                @Override
                public void onTouched(@Nullable View view, @NotNull MotionEvent event) {
                    ExploreNewClickListener clickListener = getListener(ExploreHolder.this);
                    if(clickListener != null){
                        // The position is read at touch time; a removed holder reports NO_POSITION
                        // (-1).
                        clickListener.onItemClick(getAdapterPosition(), item);
                    }

                }
            });

        }

        public static final ExploreNewClickListener getListener(ExploreNewAdapter.ExploreHolder holder) {
            return holder.listener;
        }
    }

    /**
     * Small card used at position 1: shows the item's image in img_banner and reports touches on
     * "try now" the same way the large card does.
     */
    public static final class AdHolder extends RecyclerView.ViewHolder {
        public final ExploreNewAdapter.ExploreNewClickListener listener;

        public AdHolder(@NonNull @NotNull View itemView,  ExploreNewAdapter.ExploreNewClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        public final void bind(@NotNull ExploreModel item) {
            View itemViewv = this.itemView;

                // Glide loads the image by the model's image string; unlike the large card, there
                // is no JSON branch here.
                Glide.with(itemViewv.getContext())
                        .load(item.getmImage())
                        .into(((ImageView)itemViewv.findViewById(ViewIds.img_banner)));
                AppUtils.setScaleOnTouch((TextView)itemViewv.findViewById(ViewIds.txt_try_now), new ButtonTouchHandler() {

                @Override
                public void onTouched(@Nullable View v, @NotNull MotionEvent event) {
                    ExploreNewAdapter.ExploreNewClickListener clickListener = getListener(ExploreNewAdapter.AdHolder.this);
                    if(clickListener != null){
                        clickListener.onItemClick(getAdapterPosition(), item);
                    }

                }
            });

        }

        /**
         * Static accessor for the holder's listener, read by the anonymous touch handler when a
         * touch happens.
         */
        public static final ExploreNewClickListener getListener(ExploreNewAdapter.AdHolder holder) {
            return holder.listener;
        }
    }



    /**
     * Shared by both holder kinds, so the receiver gets the same position-and-model pair whichever
     * card was touched.
     */
    public interface ExploreNewClickListener {
        void onItemClick(int position, ExploreModel item);
    }

}
