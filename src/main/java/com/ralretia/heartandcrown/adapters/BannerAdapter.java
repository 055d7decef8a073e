/*
 * Shows the premium screen's strip, one image and one caption per BannerModel. The image comes
 * from a drawable resource set directly, with no Glide. Items have no click handling. The list is
 * kept as passed.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.BannerModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;

/**
 * Premium screen strip: an image with its caption per item.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    private final Context context;
    private final ArrayList<BannerModel> banners;

    public BannerAdapter(Context context, ArrayList<BannerModel> banners) {
        this.context = context;
        this.banners = banners;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // Both views of the row are filled from the same model on each bind, so a recycled row
        // shows nothing left over from its previous item.
        BannerModel banner = banners.get(position);
        holder.image.setImageResource(banner.getImage());
        holder.text.setText(banner.getText());
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        BannerHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_banner);
            text = itemView.findViewById(R.id.tv_name);
        }
    }
}
