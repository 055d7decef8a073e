/*
 * Lists adjustment tools as icon-and-label rows and tracks one selected row, tinting it pink while
 * the rest stay near-black. A touch on a row, delivered through AppUtils.setScaleOnTouch, records
 * its position here and in the ThumbAdjustManager singleton. It then rebinds every row to move the
 * tint and tells the ThumbAdjustListener.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.ThumbAdjust;
import com.ralretia.heartandcrown.models.ThumbAdjustManager;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.core.common.listeners.ThumbAdjustListener;
import app.common.AppUtils;

import java.util.List;

public class ThumbAdjustAdapter extends RecyclerView.Adapter<ThumbAdjustAdapter.ThumbAdjustViewHolder> {

    public List<ThumbAdjust> items;
    public ThumbAdjustListener listener;
    public Context context;
    /**
     * -1 means nothing is highlighted, since no position equals it.
     */
    public int selectedPosition = -1;

    public ThumbAdjustAdapter(Context context, List<ThumbAdjust> items, ThumbAdjustListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull ThumbAdjustViewHolder holder, int position) {
        ThumbAdjust thumbAdjust = items.get(position);
        holder.label.setText(thumbAdjust.getNameRes());
        holder.icon.setImageResource(thumbAdjust.getIconRes());

        if (position == selectedPosition) {
            holder.label.setTextColor(Color.parseColor("#FF5A7D"));
            holder.icon.setColorFilter(Color.parseColor("#FF5A7D"));
        } else {
            holder.label.setTextColor(Color.parseColor("#09090E"));
            holder.icon.setColorFilter(Color.parseColor("#09090E"));
        }
    }


    @NonNull
    @Override
    public ThumbAdjustViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.thumb_adjust, parent, false);
        return new ThumbAdjustViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ThumbAdjustViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView label;

        public ThumbAdjustViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.img_ic);
            this.label = itemView.findViewById(R.id.tv_name);


            // onItemTouch is handed to AppUtils as the touch callback; when it fires is decided by
            // that helper.
            AppUtils.setScaleOnTouch(itemView, this::onItemTouch);

        }

        private void onItemTouch(View view, MotionEvent motionEvent) {
            // If the holder is no longer bound, getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1), which clears the highlight and is passed on as the
            // selection.
            selectedPosition = this.getAdapterPosition();
            // A full rebind is needed because both the old and the new row change color.
            notifyDataSetChanged();
            ThumbAdjustManager.getInstance().setSelectedIndex(selectedPosition);
            listener.onAdjustSelected(selectedPosition);
        }

    }


}
