package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import e.e.a.b_2;

public class SliderIAPAdapter extends SliderViewAdapter<SliderIAPAdapter.IapImageHolder> {

    public Context context;

    /**
     * Sets the context that b uses to inflate each slide.
     */
    public SliderIAPAdapter(Context context) {
        this.context = context;
    }

    @Override
    public IapImageHolder b(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider, parent, false);
        return new IapImageHolder(inflate);
    }

    @Override
    public void a(IapImageHolder viewHolder, int position) {
        // Each of the three positions gets one fixed image. Any position past 2 loads nothing, so
        // getCount must match these cases.
        switch (position) {
            case 0 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.img_1)
                        .L0(viewHolder.image);
                break;
            case  1 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.img_2)
                        .L0(viewHolder.image);
                break;
            case 2 :
                b_2.v(viewHolder.view)
                        .s(R.drawable.img_3)
                        .L0(viewHolder.image);
                break;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    public class IapImageHolder extends SliderViewAdapter.a{

        public ImageView image;
        /**
         * The root view is kept so each bind can pass it along with the image.
         */
        public View view;
        public IapImageHolder(View viewItemModel) {
            super(viewItemModel);
            image = viewItemModel.findViewById(R.id.image_Slide);
            view = viewItemModel;
        }
    }
}
