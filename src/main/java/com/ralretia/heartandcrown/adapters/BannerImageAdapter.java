/*
 * Binds each banner page's Integer, used as a drawable resource id, into the holder's imageView
 * through Glide, for the youth banner library.
 */
package com.ralretia.heartandcrown.adapters;

import com.bumptech.glide.Glide;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Home banners: one drawable resource per page.
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<Integer> {

    public BannerImageAdapter(List<Integer> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer image, int position, int size) {
        Glide.with(holder.itemView).load(image).into(holder.imageView);
    }
}
