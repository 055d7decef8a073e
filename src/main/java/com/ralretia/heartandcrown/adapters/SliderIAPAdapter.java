/*
 * Feeds an auto image slider with three fixed drawables, img_1 to img_3, one per slide position.
 * The context comes in through the constructor and is used to inflate the shared image_slider
 * layout for each slide. onBindViewHolder picks the drawable by position and loads it with Glide,
 * scoped to the holder's root view.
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

public class SliderIAPAdapter extends SliderViewAdapter<SliderIAPAdapter.IapImageHolder> {

    public Context context;

    /**
     * Sets the context that onCreateViewHolder uses to inflate each slide.
     */
    public SliderIAPAdapter(Context context) {
        this.context = context;
    }

    @Override
    public IapImageHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider, parent, false);
        return new IapImageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(IapImageHolder viewHolder, int position) {
        // Positions 0, 1 and 2 map to img_1, img_2 and img_3. Any other position would leave the
        // image untouched, which getCount rules out.
        switch (position) {
            case 0 :
                // Glide replaces any earlier load into the same ImageView, so a recycled slide
                // shows only its new drawable.
                Glide.with(viewHolder.view)
                        .load(R.drawable.img_1)
                        .into(viewHolder.image);
                break;
            case  1 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.img_2)
                        .into(viewHolder.image);
                break;
            case 2 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.img_3)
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
    public class IapImageHolder extends SliderViewAdapter.ViewHolder {

        public ImageView image;
        public View view;
        public IapImageHolder(View viewItemModel) {
            super(viewItemModel);
            image = viewItemModel.findViewById(R.id.image_Slide);
            view = viewItemModel;
        }
    }
}
