/*
 * Feeds an explore list that holds two kinds of row: explore cards and one ad slot.
 * getItemViewType gives position 1 the ad type unless noAds is set. onCreateViewHolder inflates a
 * card for exploreViewType and the ad layout for any other type, and onBindViewHolder branches on
 * the holder's class. The public fields are read on each call, so items, listener and both
 * view-type ints have to be set before the list lays out.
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

import com.bumptech.glide.Glide;
import com.flyco.roundview.test.RoundTextView;
import com.ralretia.heartandcrown.models.ExploreModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.ViewIds;
import app.base.core.listeners.ButtonTouchHandler;
import app.common.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity ;
    public ExploreClickListener listener;
    public ArrayList<ExploreModel> items;
    public boolean noAds;

    /**
     * The two type ints must differ: when they are equal, the exploreViewType check in
     * onCreateViewHolder matches first, so position 1 would get a card as well.
     */
    public int adViewType;
    public int exploreViewType;



    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With noAds false and three items, positions 0, 1 and 2 map to explore, ad and explore; the
     * model stored at index 1 still counts in getItemCount but is never shown as a card.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 1 holds the ad slot unless ads are turned off.
        return noAds ? exploreViewType : position == 1 ? adViewType : exploreViewType;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, so a holder created for one type only ever
        // receives that type's binding.
        if (holder instanceof ExploreHolder) {
            ExploreHolder exploreHolder = (ExploreHolder) holder;
            Object item = this.items.get(position);
            exploreHolder.bind((ExploreModel) item);
        } else if (holder instanceof ExploreAdapter.AdHolder) {
            ExploreAdapter.AdHolder adHolder = (ExploreAdapter.AdHolder) holder;
            adHolder.bindActivity(this.activity);
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Any value other than exploreViewType, not only adViewType, produces an ad row.
        if (viewType == this.exploreViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore,
                    parent, false);
            ExploreClickListener clickListener = this.listener;
            return new ExploreAdapter.ExploreHolder(view, clickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
            return new ExploreAdapter.AdHolder(view);
        }
    }


    public static final class ExploreHolder extends RecyclerView.ViewHolder {
        public final ExploreClickListener listener;

        public ExploreHolder(@NonNull @NotNull View itemView, ExploreClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * A new touch handler is set on each bind and captures this item, so a recycled card
         * reports the model it shows now.
         */
        public final void bind(@NotNull ExploreModel item) {
            View itemViewv = this.itemView;


                AppUtils.setScaleOnTouch( (RoundTextView)itemView.findViewById(ViewIds.txt_explore),
                        new ButtonTouchHandler() {
                            @Override
                            public void onTouched(@Nullable View view, @NotNull MotionEvent event) {
                                // The listener is read through the static getter when the touch
                                // happens and may be null, in which case the touch is dropped.
                                ExploreClickListener clickListener = getListener(ExploreHolder.this);
                                if(clickListener != null){
                                    // getAdapterPosition is read at touch time, so it follows
                                    // moves in the list; RecyclerView returns NO_POSITION (-1) for
                                    // a holder that has been removed.
                                    clickListener.onItemClick(getAdapterPosition(), item);
                                }

                            }
                        });
                // Avatar and main image come from the model's getters and load asynchronously
                // through Glide into views found by ViewIds.
                Glide.with(itemViewv.getContext()).load(item.getmAvatar()).into(((ImageView)itemViewv.findViewById(ViewIds.img_avatar)));
                Glide.with(itemViewv.getContext()).load(item.getmImage()).into(((ImageView)itemViewv.findViewById(ViewIds.img_explore)));
            TextView view = (TextView) itemViewv.findViewById(ViewIds.txt_name);
            view.setText(item.getmName());

            view = (TextView)itemViewv.findViewById(ViewIds.txt_hagtag);
            view.setText(item.getmHagtag());
        }

        /**
         * Static accessor for a holder's listener, used by the anonymous touch handler.
         */
        public static final ExploreClickListener getListener(ExploreAdapter.ExploreHolder holder) {
            return holder.listener;
        }
    }


    public static final class AdHolder extends RecyclerView.ViewHolder {

        public AdHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }


        public final void bindActivity(Activity activity) {
        }
    }

    /**
     * Receives the adapter position at touch time together with the tapped model.
     */
    public interface ExploreClickListener {
        void onItemClick(int position, ExploreModel item);
    }

}
