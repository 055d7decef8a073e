/*
 * Shows a fixed two-row list: row 0 is a single normal entry and row 1 holds a nested horizontal
 * RecyclerView for light effects. Tapping the normal entry clears the shared light selection in
 * AppConfig and tells the LightListener. The context, listener and lights fields have no
 * constructor and must be assigned before the adapter is attached, since creating views reads
 * context and the tap reads listener.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.CateLightModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;

import java.util.List;

public class ThumbLightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LightListener listener;
    public List<CateLightModel> lights;


    /**
     * View type follows position only: 0 for the first row and 1 for every other, which with a
     * count of two is row 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only the list row is bound; the normal row carries no data.
        if (!(holder instanceof LightNormalHolder)) {

            LightListHolder itemHolder = (LightListHolder) holder;
            itemHolder.bind(lights, listener);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.thumb_normal_light, parent, false);
            return new LightNormalHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycleview, parent, false);
            return new LightListHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Always two, whatever lights holds; an empty list still shows both rows.
        return 2;
    }


    public interface LightListener {
        void onReset();

        void onLightSelected(int index, boolean keepFilter);
    }

    public class LightNormalHolder extends RecyclerView.ViewHolder {


        public LightNormalHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> onNormalClick(view));
        }

        private void onNormalClick(View view) {

            // Rebinds both rows, which reruns bind on the list row.
            notifyDataSetChanged();
            // -1 and the empty path are the cleared state of the shared AppConfig fields, set
            // before the listener runs so it sees them.
            AppConfig.selectedPosition = -1;
            AppConfig.currentPath = "";
            // 19121995 marks the "normal" entry, i.e. no light applied
            listener.onLightSelected(19121995, false);

        }
    }


    public class LightListHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public LightListHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycleview);

        }


        public void bind(List<CateLightModel> lightList, LightListener lightListener) {

            // With change animations off, changed items rebind in place without a cross-fade.
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            // A new layout manager is built on every bind and replaces the previous one.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);


        }


    }


}
