/*
 * Shows a list of ThumbAdjust entries as tappable rows, each with a name, an icon and a "new"
 * badge, and reports taps to an ItemListener by position. Binding copies each entry's resource ids
 * and flag into a cached holder. A touch goes through AppUtils.setScaleOnTouch into onItemClick,
 * which calls the listener first. Then, for an entry still flagged new, it clears the flag in the
 * shared list, redraws every row, and writes false to Hawk under a key chosen by position.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import com.ralretia.heartandcrown.models.ThumbAdjust;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.common.core.listener.ItemListener;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class MainEditAdapter extends RecyclerView.Adapter<MainEditAdapter.MainEditHolder> {
    public List<ThumbAdjust> adjusts;
    public Context context;
    public ItemListener listener;

    public MainEditAdapter(Context context, List<ThumbAdjust> adjusts, ItemListener listener) {
        this.context = context;
        this.adjusts = adjusts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MainEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_edit, parent, false);
        return new MainEditHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainEditHolder holder, int position) {

        ThumbAdjust adjust = adjusts.get(position);
        holder.name.setText(adjust.getNameRes());
        holder.icon.setImageResource(adjust.getIconRes());
        // GONE rather than INVISIBLE, so a row with no new entry takes up no space for the badge.
        holder.badge.setVisibility(adjust.isNew() ? View.VISIBLE : View.GONE);
        // The lambda captures this bind's position and entry, so a tap reports the position the
        // row had when it was last bound.
        AppUtils.setScaleOnTouch(holder.itemView, (v, event) -> onItemClick(position, adjust, v, event));
    }

    private void onItemClick(int position, ThumbAdjust adjust, View v, MotionEvent event) {
        // Called on every tap, whether or not the entry is new, with no null check, so listener
        // must be set before any tap.
        listener.onItemSelected(position);

        if (adjust.isNew()) {
            adjust.setNew(false);
            // Rebinds every visible row, which hides this badge through the GONE branch in
            // onBindViewHolder.
            notifyDataSetChanged();

            // Only positions 0, 1 and 2 have a stored key; for example, a new entry tapped at
            // position 1 writes false under "twonew". A new entry at any other position loses its
            // badge in this list only, and nothing is written.
            switch (position) {
                case 0:
                    Hawk.put("onenew", false);
                    break;
                case 1:
                    Hawk.put("twonew", false);
                    break;

                case 2:
                    Hawk.put("threenew", false);
            }

        }
    }

    @Override
    public int getItemCount() {
        return adjusts.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding does no view searches.
     */
    public class MainEditHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public ImageView badge;

        public MainEditHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_ic);
            name = itemView.findViewById(R.id.tv_name);
            badge = itemView.findViewById(R.id.img_badge);
        }
    }
}
