/*
 * Feeds an auto image slider with three fixed banner drawables, one per slide position.
 * onCreateViewHolder inflates the shared image_slider layout, and onBindViewHolder picks the
 * drawable by position and loads it with Glide. The holder keeps the root view so Glide can tie
 * each load to it.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.bumptech.glide.Glide;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderImageHolder> {

    /**
     * There is no constructor, so this must be assigned before the first view is created, since
     * onCreateViewHolder inflates with it.
     */
    public Context context;


    @Override
    public SliderImageHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider, parent, false);
        return new SliderImageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderImageHolder viewHolder, int position) {
        // Positions 0, 1 and 2 map to banner_valen1, banner_valen2 and banner_valen3. Any other
        // position would leave the image untouched, which getCount rules out.
        switch (position) {
            case 0 :
                // Glide.with(view) scopes the load to the lifecycle of the view's host, so it
                // stops when that host is destroyed.
                Glide.with(viewHolder.view)
                        .load(R.drawable.banner_valen1)
                        .into(viewHolder.image);
                break;
            case  1 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.banner_valen2)
                        .into(viewHolder.image);
                break;
            case 2 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.banner_valen3)
                        .into(viewHolder.image);
                break;
        }

    }

    @Override
    public int getCount() {
        // Must match the number of switch cases; a larger count would show recycled or blank
        // images on the extra slides.
        return 3;
    }

    /**
     * Keeps both the root view, used for Glide.with, and its image_Slide ImageView, found once per
     * inflated slide.
     */
    public class SliderImageHolder extends SliderViewAdapter.ViewHolder {

        public ImageView image;
        public View view;
        public SliderImageHolder(View viewItemModel) {
            super(viewItemModel);
            image = viewItemModel.findViewById(R.id.image_Slide);

            view = viewItemModel;
        }
    }
}
