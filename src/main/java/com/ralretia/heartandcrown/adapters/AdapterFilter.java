/*
 * Shows the names of the live camera filters as text rows. A tap stores the name on CameraActivity
 * and puts a new filter instance on the activity's camera_view. filterFor turns a list name into a
 * cameraview Filters constant, which is how the name chooses the effect.
 */
package com.ralretia.heartandcrown.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.filter.Filters;
import com.ralretia.heartandcrown.activities.CameraActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;

/**
 * Live camera filters by name ("Default" = none, "BlackAndWhite" = Filters.BLACK_AND_WHITE, ...).
 */
public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.FilterHolder> {
    private final CameraActivity activity;
    private final ArrayList<String> filters;

    public AdapterFilter(CameraActivity activity, ArrayList<String> filters) {
        this.activity = activity;
        this.filters = filters;
    }

    /** The cameraview filter for a list name; "Default" is NONE. */
    static Filters filterFor(String name) {
        // "Default" is checked before the conversion and maps to NONE.
        if (name.equals("Default")) return Filters.NONE;
        // Puts an underscore between a lowercase letter and the uppercase letter after it, then
        // uppercases the whole name. For example, "BlackAndWhite" becomes "Black_And_White", then
        // "BLACK_AND_WHITE". A name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        return Filters.valueOf(name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase());
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_folder row layout, which provides the tv_name text view.
        return new FilterHolder(LayoutInflater.from(activity).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        String name = filters.get(position);
        holder.name.setText(name);
        // The listener captures the name bound to this row. newInstance gives the camera a fresh
        // filter object on each tap.
        holder.itemView.setOnClickListener(v -> {
            activity.setFilterName(name);
            ((CameraView) activity.findViewById(R.id.camera_view)).setFilter(filterFor(name).newInstance());
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FilterHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
