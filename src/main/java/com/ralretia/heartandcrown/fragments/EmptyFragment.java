package com.ralretia.heartandcrown.fragments;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/**
 * A fragment whose only bound view is the ad container (EmptyFragment_ViewBinding binds it).
 */
public class EmptyFragment extends Fragment {
    @BindView(R.id.layout_ads)
    public LinearLayout layoutAds;
}
