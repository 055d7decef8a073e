/*
 * Pages through sticker categories, one page per CategoryModel, each page a layout holding a
 * RecyclerView set to a four-column grid. The inflated view itself is the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. categories and
 * context must be assigned before use.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ralretia.heartandcrown.network2.CategoryModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    public List<CategoryModel> categories;
    public Context context;


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);

    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so layout parameters on the layout's root are not applied;
        // addView below attaches it.
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_child, null);

        CategoryModel categoryModel = categories.get(position);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_sticker);
        categoryModel.getListSticker();

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);


        container.addView(view);


        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }
}
