package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import e.e.a.b_2;

public class SliderExploreAdapter extends SliderViewAdapter<SliderExploreAdapter.ExploreImageHolder> {

    /**
     * There is no constructor, so this must be assigned before the first view is created, since b
     * inflates with it.
     */
    public Context context;


    @Override
    public ExploreImageHolder b(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider, parent, false);
        return new ExploreImageHolder(inflate);
    }

    @Override
    public void a(ExploreImageHolder viewHolder, int position) {
        // Each of the six positions maps to one fixed image. Any position past 5 loads nothing
        // into the holder, so getCount and these cases must change together.
        switch (position) {
            case 0 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.v_glitch)
                        .L0(viewHolder.image);
                break;
            case  1 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.img_univer_new)
                        .L0(viewHolder.image);
                break;
            case 2 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.v_vhs)
                        .L0(viewHolder.image);
                break;
            case 3 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.v_filter_img_22)
                        .L0(viewHolder.image);
                break;
            case 4 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.v_boken2)
                        .L0(viewHolder.image);
                break;
            case 5 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.v_crown)
                        .L0(viewHolder.image);
                break;
        }


    }

    @Override
    public int getCount() {
        return 6;
    }

    public class ExploreImageHolder extends SliderViewAdapter.a{

        public ImageView image;
        /**
         * The root view is kept so each bind can pass it along with the image.
         */
        public View view;
        public ExploreImageHolder(View viewItemModel) {
            super(viewItemModel);
            image = viewItemModel.findViewById(R.id.image_Slide);

            view = viewItemModel;
        }
    }
}
