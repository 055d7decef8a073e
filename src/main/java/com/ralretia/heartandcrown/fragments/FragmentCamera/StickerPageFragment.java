/*
 * Shows one sticker page of the camera panel as a four-column grid. onViewCreated asks
 * DataOnlineUtil for the online categories and posts the reply to the view. showStickers then
 * fills the shared stickers list with the stickers of categories whose name holds the page word,
 * and the adapter reads that list. A tap passes the sticker's image address to CameraActivity.
 */
package com.ralretia.heartandcrown.fragments.FragmentCamera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretia.heartandcrown.activities.CameraActivity;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.heartandcrown.utils.DataOnlineUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One page of the camera's sticker panel: the stickers (online and local) of the categories whose name holds the
 * page's word. A tap puts the sticker on the camera picture.
 */
public class StickerPageFragment extends Fragment {
    /**
     * Category names are lower-cased before the match, so the word must be lower case: "crown"
     * matches "Crown Gold", but "Crown" would match nothing.
     */
    private final String word;
    private final List<Sticker> stickers = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    protected StickerPageFragment(String word) {
        this.word = word;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Converts 72 dp to pixels, so a screen with density 2.0 gives 144 px cells.
                int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Sticker sticker = stickers.get(position);
                Glide.with(holder.itemView).load(imageOf(sticker)).into((ImageView) holder.itemView);
                // The listener is set again on every bind, so a recycled cell always taps the
                // sticker it now shows.
                holder.itemView.setOnClickListener(v -> onStickerClick(sticker));
            }

            @Override
            public int getItemCount() {
                return stickers.size();
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback runs showStickers through view.post, which puts the adapter update on the
        // view's UI thread. onCreateView has already built the adapter by this point.
        new DataOnlineUtil().getOnlineStickers(requireContext(), categories -> view.post(() -> showStickers(categories)));
    }

    private void showStickers(List<? extends Category> categories) {
        // Clearing first makes a repeated reply replace the grid rather than append to it.
        stickers.clear();
        for (Category category : categories) {
            String name = category.getCatName();
            // Categories with a null name or a null sticker list are skipped rather than failing.
            if (name != null && name.toLowerCase(Locale.ROOT).contains(word) && category.getListSticker() != null) {
                stickers.addAll(category.getListSticker());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Online stickers load from their URL; local ones carry only stickerLink, their asset path. */
    private static String imageOf(Sticker sticker) {
        return sticker.getPreviewUrl() != null ? sticker.getPreviewUrl() : "file:///android_asset/" + sticker.getStickerLink();
    }

    private void onStickerClick(Sticker sticker) {
        // When the fragment is detached or hosted by another activity, the check fails and the tap
        // does nothing.
        if (getActivity() instanceof CameraActivity) {
            ((CameraActivity) getActivity()).urlSticker(imageOf(sticker));
        }
    }
}
