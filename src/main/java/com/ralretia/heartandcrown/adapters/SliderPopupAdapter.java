/*
 * Feeds an auto image slider with two fixed popup drawables, one per slide position.
 * onCreateViewHolder inflates the shared image_slider layout, and onBindViewHolder loads popup_1
 * or popup_2 by position with Glide, scoped to the holder's root view.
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

public class SliderPopupAdapter extends SliderViewAdapter<SliderPopupAdapter.PopupImageHolder> {

    /**
     * There is no constructor, so this must be assigned before the first view is created, since
     * onCreateViewHolder inflates with it.
     */
    public Context context;


    @Override
    public PopupImageHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider, parent, false);
        return new PopupImageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PopupImageHolder viewHolder, int position) {
        // Position 0 loads popup_1 and position 1 loads popup_2. Any other position would leave
        // the image untouched, which getCount rules out.
        switch (position) {
            case 0 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.popup_1)
                        .into(viewHolder.image);
                break;
            case  1 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.popup_2)
                        .into(viewHolder.image);
                break;
        }
    }

    @Override
    public int getCount() {
        // Must match the number of switch cases; a larger count would show recycled or blank
        // images on the extra slides.
        return 2;
    }

    /**
     * Keeps both the root view, used for Glide.with, and its image_Slide ImageView, found once per
     * inflated slide.
     */
    public class PopupImageHolder extends SliderViewAdapter.ViewHolder {

        public ImageView image;
        public View view;
        public PopupImageHolder(View viewItemModel) {
            super(viewItemModel);
            image = viewItemModel.findViewById(R.id.image_Slide);
            view = viewItemModel;
        }
    }
}
