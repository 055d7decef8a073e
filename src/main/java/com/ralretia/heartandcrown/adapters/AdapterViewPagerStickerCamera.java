/*
 * Pages camera sticker fragments, with titles paired to fragments by index. The page count comes
 * from the fragment list alone, so titles needs at least as many entries, or getPageTitle throws
 * IndexOutOfBoundsException. behavior is passed unchanged to FragmentPagerAdapter.
 */
package com.ralretia.heartandcrown.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Camera sticker pages; titles pair with fragments by index.
 */
public class AdapterViewPagerStickerCamera extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    public AdapterViewPagerStickerCamera(FragmentManager fm, int behavior, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
