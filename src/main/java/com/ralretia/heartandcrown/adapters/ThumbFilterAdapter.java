/*
 * Shows filter previews in a RecyclerView, each a thumbnail of the source bitmap run through that
 * filter's config by the CGE native library. Thumbnails are made on first bind and cached in the
 * FilterModel, so later binds and recycled rows reuse them. Selection is tracked by filter name. A
 * tap on another filter makes it selected, calls onFilterSelected and onShowTutorial, and rebinds
 * all rows; a tap on the selected row's overlay calls onFilterEdit.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.FilterModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.core.editor.common.FilterLuts;

import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

public class ThumbFilterAdapter extends RecyclerView.Adapter<ThumbFilterAdapter.FilterViewHolder> {

    public Context context;
    public int selectedPosition = 0;
    public List<FilterModel> filters;
    public FilterListener listener;
    /**
     * The selected row is drawn by matching this name, not selectedPosition; the constructor and
     * resetSelection set it to the normal string resource, so the normal filter is highlighted at
     * start only if its name equals that string.
     */
    public String selectedName = "Normal";
    public Bitmap sourceBitmap;
    public int categoryIndex = 0;
    public int counter = 0;
    public int initialIndex = -1;



    public ThumbFilterAdapter(Context context, List<FilterModel> filters, Bitmap sourceBitmap, FilterListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
        this.sourceBitmap = sourceBitmap;

        selectedName = context.getResources().getString(R.string.normal);
    }

    /**
     * Cached thumbnails live in the models, so a new list recomputes previews only for models that
     * hold no bitmap.
     */
    public void setFilters(List<FilterModel> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, final int position) {
        FilterModel filterModel = filters.get(position);

        holder.nameLabel.setText(filterModel.getName());
        // Number 0 shows the source bitmap unfiltered; any other number indexes FilterLuts.CONFIGS
        // and must lie within that array.
        if (filterModel.getNumber() == 0) {
            holder.thumb.setImageBitmap(sourceBitmap);
        } else {
            Bitmap thumb = filterModel.getBitmap();
            if (thumb == null) {
                final String path = FilterLuts.CONFIGS[filterModel.getNumber()];
                // Runs on the main thread during bind with intensity 1.0; the result is stored, so
                // the native filter runs once per model.
                thumb = CGENativeLibrary.filterImage_MultipleEffects(sourceBitmap, path, 1.0f);
                filterModel.setBitmap(thumb);
            }

            holder.thumb.setImageBitmap(thumb);
        }


        if (filterModel.getName().equals(selectedName)) {
            holder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.selectedOverlay.setVisibility(View.GONE);

        }

        // The purchase icon shows on every locked filter, selected or not.
        if (filterModel.isUnlock()) {
            holder.iapIcon.setVisibility(View.GONE);
        } else {
            holder.iapIcon.setVisibility(View.VISIBLE);
        }

        // Set on every bind, this replaces the root listener set in the constructor, so a tap on a
        // bound row reaches onFilterClick with the position captured here.
        holder.itemView.setOnClickListener(view -> onFilterClick(filterModel, position,holder, view));

        // The overlay is visible only on the selected row, so only a tap on the current filter can
        // open its edit panel.
        holder.selectedOverlay.setOnClickListener(view -> onIapClick(position,filterModel,view));

    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        FilterViewHolder viewHolder = new FilterViewHolder(view);
        return viewHolder;
    }




    /**
     * Only the name is reset; selectedPosition keeps its last value.
     */
    public void resetSelection() {
        selectedName = context.getResources().getString(R.string.normal);
        notifyDataSetChanged();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb, iapIcon;
        public View selectedOverlay;
        public TextView nameLabel;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);

            this.thumb = itemView.findViewById(R.id.img_thumb);
            this.selectedOverlay = itemView.findViewById(R.id.view_selected);
            this.iapIcon = itemView.findViewById(R.id.img_iap);
            this.nameLabel = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(view -> onRootClick(view));
        }


        //Root Filter Item Click
        private void onRootClick(View view) {

            notifyDataSetChanged();
        }


    }

    private void onFilterClick(FilterModel filterModel, int position, FilterViewHolder holder,View view) {

        // A repeated tap on the current filter stops here, so onFilterSelected and the tutorial
        // fire only when the selection changes.
        if (filterModel.getName().equals(selectedName))
            return;
        selectedName = filterModel.getName();
        // With no listener the selection still moves and the rows still rebind.
        if (listener != null) {
            listener.onFilterSelected(position, filterModel);
            listener.onShowTutorial(holder.itemView);
        }
        selectedPosition = position;


        // Rebinds all rows so the old overlay hides and the new one shows.
        notifyDataSetChanged();

    }

    private void onIapClick(int position, FilterModel filterModel,View view) {
        if (listener != null) listener.onFilterEdit(position, filterModel);
    }


    public interface FilterListener {
        void onFilterSelected(int index, FilterModel model);
        void onFilterEdit(int index, FilterModel model);
        void onShowTutorial(View view);
    }
}
