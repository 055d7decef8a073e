/*
 * Lists frames drawn from drawable resources, each with a pro badge and a selection marker, and
 * tracks the selection by position. Tapping a row calls onFrameChanged and then onItemViewSelected
 * on the optional listener, records the position and redraws. Tapping the visible marker calls
 * onFrameSelected with the model and position. No row is marked until the first tap.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralretia.heartandcrown.models.FrameModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public Context context;
    public List<FrameModel> frames;
    public FrameListener listener;
    /**
     * -1 means no row is selected yet.
     */
    public int selectedPosition = -1;
    /**
     * Stays at 0 in this code; it guards repeat taps on row 0 and is copied into previousPosition
     * on the first tap.
     */
    public int firstPosition = 0;
    /**
     * Starts at -1, so the marker condition fails for every row until a tap sets this to
     * firstPosition.
     */
    public int previousPosition = -1;


    public FrameAdapter(Context context, List<FrameModel> frames, FrameListener listener) {
        this.context = context;
        this.frames = frames;
        this.listener = listener;

    }


    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        FrameModel model = frames.get(position);
        holder.nameView.setText(model.getText());

        String imageUrl = "drawable://" + model.getImage();
        ImageLoader.getInstance().displayImage(imageUrl, holder.thumbnail);

        if (model.isPro()) {
            holder.proBadge.setVisibility(View.VISIBLE);
        } else {
            holder.proBadge.setVisibility(View.GONE);

        }
        // Trace: at start (previous -1) no row is marked; after a tap on row 3, previous is 0 and
        // selected is 3, so only row 3 shows the marker.
        if (previousPosition == firstPosition && selectedPosition == position) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }

        // GONE views receive no clicks, so only the selected row's marker can trigger
        // onFrameSelected.
        holder.selectedView.setOnClickListener((View v) -> {
            onFrameClick(model, position, v);
        });
        // The position is captured at bind time; this stays correct because every selection change
        // calls notifyDataSetChanged, which rebinds all rows.
        holder.itemView.setOnClickListener((View v) -> {
            onItemSelected(position, model, holder, v);
        });
    }

    private void onFrameClick(FrameModel model, int position, View v) {
        if (listener != null) {
            listener.onFrameSelected(model, position);
        }
    }

    private void onItemSelected(int position, FrameModel model, FrameViewHolder holder, View v) {
        // Only a repeat tap on row 0 is ignored; with selection on row 3, tapping row 3 again
        // calls the listener a second time.
        if (selectedPosition == firstPosition && selectedPosition == position) {
            return;
        }

        previousPosition = firstPosition;
        if (listener != null) {
            listener.onFrameChanged(model);
            listener.onItemViewSelected(holder.itemView);
        }
        // The listener runs before the new selection is stored, so while it runs, selectedPosition
        // still holds the previous row.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * selectedPosition is not reset, so the marker stays at the same index in the new list.
     */
    public void setFrames(List<FrameModel> frames) {
        this.frames = frames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public ImageView proBadge;
        public View selectedView;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.img_thumb);
            selectedView = (View) itemView.findViewById(R.id.view_selected);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            proBadge = (ImageView) itemView.findViewById(R.id.img_iap);

            // This empty listener is replaced in onBindViewHolder before the row can be tapped.
            itemView.setOnClickListener((View v) -> {});
        }


    }

    public interface FrameListener {
        void onFrameSelected(FrameModel model, int position);

        void onItemViewSelected(View view);

        void onFrameChanged(FrameModel model);
    }


}
