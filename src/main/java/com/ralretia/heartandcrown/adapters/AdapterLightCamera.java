/*
 * Shows camera overlay thumbnails from EffectCamera items. A tap passes the item's drawable
 * resource and name to CameraActivity. updateList replaces the whole list and rebinds every row.
 */
package com.ralretia.heartandcrown.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.activities.CameraActivity;
import com.ralretia.heartandcrown.models.EffectCamera;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;

/**
 * Camera overlays (light, dust, frame). A tap puts the overlay on the camera; tapping the same
 * one again turns it by 90 degrees.
 */
public class AdapterLightCamera extends RecyclerView.Adapter<AdapterLightCamera.EffectHolder> {
    private final CameraActivity activity;
    /**
     * Not final, because updateList swaps in a new list.
     */
    private ArrayList<EffectCamera> effects;

    public AdapterLightCamera(CameraActivity activity, ArrayList<EffectCamera> effects) {
        this.activity = activity;
        this.effects = effects;
    }

    public void updateList(ArrayList<EffectCamera> effects) {
        this.effects = effects;
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EffectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EffectHolder(LayoutInflater.from(activity).inflate(R.layout.item_image_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EffectHolder holder, int position) {
        // The click listener captures this row's effect, so a tap applies the item that was bound,
        // not one found by position later.
        EffectCamera effect = effects.get(position);
        holder.image.setImageResource(effect.getImage());
        holder.itemView.setOnClickListener(v -> {
            // applyEffect runs first, then rotateOnRepeat. Both identify the overlay by the same
            // drawable resource id.
            activity.applyEffect(effect.getImage(), effect.getName());
            activity.rotateOnRepeat(effect.getImage());
        });
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    static class EffectHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        EffectHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_thumb);
        }
    }
}
