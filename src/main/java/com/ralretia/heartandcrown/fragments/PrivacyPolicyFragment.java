package com.ralretia.heartandcrown.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/**
 * Shows the privacy policy page (the same address the settings' policy row opens in the browser).
 */
public class PrivacyPolicyFragment extends MySupportFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setBackgroundColor(0xFFFFFFFF);
        webView.loadUrl(getString(R.string.screens_policy_url));
        return webView;
    }
}
