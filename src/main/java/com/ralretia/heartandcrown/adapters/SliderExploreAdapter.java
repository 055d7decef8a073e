/*
 * Feeds an auto image slider with six fixed preview drawables, one per slide position.
 * onCreateViewHolder inflates the shared image_slider layout, and onBindViewHolder picks a
 * drawable by position and loads it with Glide into the holder's ImageView. The holder keeps the
 * root view, and each Glide load is scoped to it, so loads stop with the view's host.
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

public class SliderExploreAdapter extends SliderViewAdapter<SliderExploreAdapter.ExploreImageHolder> {

    /**
     * There is no constructor, so this must be assigned before the first view is created, since
     * onCreateViewHolder inflates with it.
     */
    public Context context;


    @Override
    public ExploreImageHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider, parent, false);
        return new ExploreImageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ExploreImageHolder viewHolder, int position) {
        // Positions 0 to 5 each name one drawable, in the order v_glitch, img_univer_new, v_vhs,
        // v_filter_img_22, v_boken2 and v_crown. Any other position would leave the recycled image
        // as it was, which getCount rules out.
        switch (position) {
            case 0 :
                // Glide replaces any earlier load into this ImageView, so a recycled slide shows
                // only the drawable for its new position.
                Glide.with(viewHolder.view)
                        .load(R.drawable.v_glitch)
                        .into(viewHolder.image);
                break;
            case  1 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.img_univer_new)
                        .into(viewHolder.image);
                break;
            case 2 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.v_vhs)
                        .into(viewHolder.image);
                break;
            case 3 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.v_filter_img_22)
                        .into(viewHolder.image);
                break;
            case 4 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.v_boken2)
                        .into(viewHolder.image);
                break;
            case 5 :
                Glide.with(viewHolder.view)
                        .load(R.drawable.v_crown)
                        .into(viewHolder.image);
                break;
        }


    }

    @Override
    public int getCount() {
        // Must equal the number of switch cases above; raising it without adding a case leaves the
        // extra slides showing a recycled or blank image.
        return 6;
    }

    /**
     * Keeps both the root view, used for Glide.with, and its image_Slide ImageView, found once per
     * inflated slide.
     */
    public class ExploreImageHolder extends SliderViewAdapter.ViewHolder {

        public ImageView image;
        public View view;
        public ExploreImageHolder(View viewItemModel) {
            super(viewItemModel);
            image = viewItemModel.findViewById(R.id.image_Slide);

            view = viewItemModel;
        }
    }
}
