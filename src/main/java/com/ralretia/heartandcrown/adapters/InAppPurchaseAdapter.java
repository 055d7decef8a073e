/*
 * Shows one image per entry of iapImages, using the item_rcv_iap layout; context and iapImages are
 * public and must be set before the list binds, because inflation and getItemCount read them.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;

public class InAppPurchaseAdapter extends RecyclerView.Adapter<InAppPurchaseAdapter.ViewHolder> {
    public Context context;

    public ArrayList<Integer> iapImages ;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each Integer is passed to setImageResource, which treats it as a drawable resource id.
        holder.icon.setImageResource(iapImages.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_rcv_iap, parent, false));
    }

    @Override
    public int getItemCount() {
        return iapImages.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.image_iap);
        }
    }
}
