/*
 * Shows the ThumbLight entries of one CateLightModel as thumbnails with a name, a lock icon and a
 * selection highlight. The selection lives in the static fields AppConfig.currentPath and
 * AppConfig.selectedPosition, so it is shared with every other user of those fields, and a row is
 * highlighted only when both its category name and its position match. Tapping the highlighted row
 * asks the listener to reset. Tapping any other row reports its path id and lock state, then moves
 * the shared selection. There is no constructor, so lights, context, listener and cateModel must
 * all be assigned before the first bind, and the adapter does not redraw itself after a tap.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralretia.heartandcrown.models.CateLightModel;
import com.ralretia.heartandcrown.models.ThumbLight;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ItemRecycleViewHolder> {
    public ArrayList<ThumbLight> lights;
    public Context context;
    public ThumbLightAdapter.LightListener listener;
    public CateLightModel cateModel;
    /**
     * Controls only the lock icon; the lock flag sent on a tap comes from cateModel.isUnlock()
     * instead.
     */
    public boolean unlocked;

    @NonNull
    @Override
    public ItemRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the holder and Glide use the context field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumb_light, parent, false);
        return new ItemRecycleViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRecycleViewHolder holder, int position) {

        ThumbLight light = lights.get(position);

        // The check is case-sensitive: names containing "dust" get a black card, and every other
        // name gets white.
        if (light.getName().contains("dust")) {
            holder.card_view.setBackgroundColor(Color.BLACK);
        } else {
            holder.card_view.setBackgroundColor(Color.WHITE);
        }

        if (unlocked) {
            holder.img_iap.setVisibility(View.GONE);
        } else {
            holder.img_iap.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(light.getName());

        // Glide replaces any earlier load into the same ImageView, so a recycled row shows only
        // its latest thumbnail.
        Glide.with(context).load(light.getPathID())
                .into(holder.img_thumb);

        // Captures this bind's position, which is also the value stored in
        // AppConfig.selectedPosition on a tap.
        holder.itemView.setOnClickListener((v) -> {
            onLightClick(position, light, v);
        });

        // Both tests are needed. For example, with selectedPosition 2 in category "A", row 2 of
        // category "B" stays unhighlighted. currentPath must not be null, since equals is called
        // on it.
        if (AppConfig.currentPath.equals(cateModel.getName()) && AppConfig.selectedPosition == position) {
            holder.selected_overlay.setVisibility(View.VISIBLE);
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.pink_3));
        } else {
            holder.selected_overlay.setVisibility(View.INVISIBLE);
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.black_tran));
        }
    }


    @Override
    public int getItemCount() {
        return lights.size();
    }

    /**
     * A second tap on the selection calls onReset but leaves the AppConfig fields unchanged. For a
     * new selection, the listener runs before AppConfig is updated, so it still sees the previous
     * selection, and it receives true when the category is locked.
     */
    private void onLightClick(int position, ThumbLight light, View v) {
        if (AppConfig.currentPath.equals(cateModel.getName()) && AppConfig.selectedPosition == position) {
            listener.onReset();
        } else {
            listener.onLightSelected(light.getPathID(), !cateModel.isUnlock());
            AppConfig.currentPath = cateModel.getName();
            AppConfig.selectedPosition = position;
        }
    }


    /**
     * Static nested holder whose annotated fields are filled by the generated binding through
     * ButterKnife.bind.
     */
    public static class ItemRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thumb)
        public ImageView img_thumb;
        @BindView(R.id.img_iap)
        public ImageView img_iap;
        @BindView(R.id.selected_overlay)
        public ImageView selected_overlay;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.card_view)
        public RelativeLayout card_view;
        public Context context;

        public ItemRecycleViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            // The Unbinder returned here is not kept, so the views stay bound for the holder's
            // whole life.
            ButterKnife.bind(this, view);
        }
    }
}
