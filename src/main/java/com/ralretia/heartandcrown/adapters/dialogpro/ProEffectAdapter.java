/*
 * Shows one thumbnail per effect in a RecyclerView. Each row is inflated from the shared pro-item
 * layout. On bind, Glide loads the effect's image value into the row's single ImageView.
 */
package com.ralretia.heartandcrown.adapters.dialogpro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.EffectNewModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProEffectAdapter extends RecyclerView.Adapter<ProEffectAdapter.ThumbHolder> {
    public Context context;
    public List<EffectNewModel> effects;

    public ProEffectAdapter(Context context, List<EffectNewModel> effects) {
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
        // The position comes from RecyclerView and must lie within the list. Glide, tied to the
        // adapter's context, replaces any earlier request on a recycled ImageView, so a reused row
        // does not keep the previous effect's image.
        EffectNewModel effect = effects.get(position);
        Glide.with(context).load(effect.getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ThumbHolder(@NonNull View itemView) {
            super(itemView);
            // The view lookup is done once per holder, so binds reuse the cached ImageView instead
            // of searching the row each time.
            imageView = itemView.findViewById(R.id.image_pro);

        }


    }
}
