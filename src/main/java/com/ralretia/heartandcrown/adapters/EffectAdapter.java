/*
 * Lists effects as rows with a thumbnail, a name, a pro badge and a selection marker, and keeps
 * the selection by the effect's text rather than by position. At first, the selected effect is the
 * one whose text matches the "normal" string resource. A tap on a different row stores its text,
 * redraws every row so that only matching rows show the marker, and then passes the model and the
 * tapped row view to the optional listener.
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

import com.bumptech.glide.Glide;
import com.ralretia.heartandcrown.models.EffectNewModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public EffectListener listener;
    public Context context;
    public List<EffectNewModel> models;
    /**
     * Text of the selected effect; since rows match it with equals, two models with the same text
     * would both show the marker.
     */
    public String selectedText;

    public EffectAdapter(Context context, List<EffectNewModel> models, EffectListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
        // If no model's text equals this string, no row is marked until the user taps one.
        selectedText = context.getResources().getString(R.string.normal);
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        EffectNewModel model = models.get(position);
        holder.nameView.setText(model.getText());

        // Glide loads the image asynchronously into the thumbnail and handles a recycled view that
        // is given a new image.
        Glide.with(context).load(model.getImage()).into(holder.thumbnail);
        // Both visibility branches are set because holders are recycled, so a row would otherwise
        // keep the badge or marker of a model it showed earlier.
        if (model.isPro()) {
            holder.proBadge.setVisibility(View.VISIBLE);
        } else {
            holder.proBadge.setVisibility(View.GONE);

        }

        if (model.getText().equals(selectedText)) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }

        // A no-op listener makes the marker clickable, so taps that land on it are consumed there
        // and do not fire the row's listener below.
        holder.selectedView.setOnClickListener(view -> {
        });

        holder.itemView.setOnClickListener(view -> onItemClicked(model, holder, view));
    }

    private void onItemClicked(EffectNewModel model, EffectViewHolder holder, View view) {
        // Tapping the row that is already selected returns early, so the listener is not called
        // again.
        if (selectedText.equals(model.getText())) {
            return;
        }
        selectedText = model.getText();
        // Every row is redrawn so that the old marker hides and the new one shows.
        notifyDataSetChanged();

        if (listener != null) {
            listener.onEffectSelected(model);
            listener.onItemViewSelected(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * The selection is kept as text, so it stays on any row in the new list whose text matches.
     */
    public void updateModels(List<EffectNewModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }


    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public ImageView proBadge;
        public ImageView editIcon;
        public View selectedView;

        public EffectViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.img_thumb);
            selectedView = (View) itemView.findViewById(R.id.view_selected);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            proBadge = (ImageView) itemView.findViewById(R.id.img_iap);
            editIcon = (ImageView) itemView.findViewById(R.id.img_edit);

            // The edit icon from the shared item layout is always hidden in this list.
            editIcon.setVisibility(View.GONE);
        }


    }

    public interface EffectListener {
        void onEffectSelected(EffectNewModel model);

        void onItemViewSelected(View view);
    }


}
