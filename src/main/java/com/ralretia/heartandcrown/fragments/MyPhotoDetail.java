/*
 * Shows one saved photo full screen and lets the user delete it, share it or set it as the device
 * wallpaper. newInstance stores the path and position as arguments, and onCreate reads them back
 * into fields. onViewCreated keeps the root view, but the views are bound, the path shown, the
 * image loaded and the click listeners attached only after the enter animation ends. The decoded
 * Bitmap arrives asynchronously from Universal Image Loader and is kept in a field that
 * setWallpaper reads later. Deleting reports the path and position to a registered
 * OnDeleteListener, if there is one, and then calls closeFragment.
 */
package com.ralretia.heartandcrown.fragments;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ralretia.ads.AdsController;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.core.ads.AdCallback;
import app.config2.AppConfig;
import app.common.DialogHelper;
import app.common.ShareUtil;

import java.io.File;
import java.io.IOException;

public class MyPhotoDetail extends BaseFragment {
    public String path;
    public ImageView detailImage;
    public View rootView;
    public TextView pathView;
    public ImageView deleteButton;
    public ImageView shareButton;
    public TextView setBackgroundButton;
    public ImageView closeButton;
    /**
     * Stays null until onLoadingComplete fires, and setWallpaper skips the WallpaperManager call
     * while it is null.
     */
    public Bitmap bitmap;
    // Guards against applying the wallpaper more than once
    public boolean wallpaperSet = false;
    /**
     * Index received through the pos argument; onDelete gets it back unchanged.
     */
    public int position = 0;
    public OnDeleteListener listener;

    /**
     * The values go in an arguments Bundle so the framework can recreate the fragment with them.
     * onCreate reads the same "path" and "pos" keys, so both sides must change together.
     */
    public static MyPhotoDetail newInstance(String path, int pos) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putInt("pos", pos);
        MyPhotoDetail fragment = new MyPhotoDetail();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * MissingPermission is suppressed around WallpaperManager.setBitmap, which needs the
     * SET_WALLPAPER permission.
     */
    @SuppressLint("MissingPermission")
    public final void setWallpaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
        Toast.makeText(getContext(), getString(R.string.changed_wallpaper), Toast.LENGTH_LONG).show();
        if (bitmap != null && !wallpaperSet)
            try {
                // The flag is raised before setBitmap. The ad callbacks in onSetBackgroundClicked
                // can each call this method, and the bitmap is applied at most once per instance
                // even if setBitmap throws; nothing in this class resets the flag.
                wallpaperSet = true;
                wallpaperManager.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Callback that deleteImage fires with the file path and the position given at creation.
     */
    public interface OnDeleteListener {
        void onDelete(String image, int pos);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public final void shareImage() {
        ShareUtil.getInstance().shareImage(getContext(), path);
    }

    /**
     * The listener is notified and the screen closed whether or not the file existed or was
     * removed. Only the toast depends on File.delete returning true.
     */
    public final void deleteImage() {
        Log.d("MyPhotoDetail", "deleteImage: ");
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                Toast.makeText(getContext(), getString(R.string.photo_deleted), Toast.LENGTH_LONG).show();
            }
        }
        if (listener != null) {
            listener.onDelete(path, position);
        }
        closeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null only when the fragment was built without newInstance; path then
        // stays null and position stays 0.
        if (getArguments() != null) {
            path = getArguments().getString("path");
            position = getArguments().getInt("pos");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_photo_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    /**
     * Views are bound only after the enter transition has finished. If onViewCreated has not run,
     * rootView is null, so no views are bound and the buttons get no listeners.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (rootView!=null) {
            bindViews(rootView);
            setClickListeners();
        }
    }

    /**
     * Must run after bindViews, because the button fields are null until then.
     */
    public final void setClickListeners() {
        deleteButton.setOnClickListener(this::onDeleteClicked);
        setBackgroundButton.setOnClickListener(this::onSetBackgroundClicked);
        shareButton.setOnClickListener(this::onShareClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * loadImage is started here because it needs detailImage to be looked up first.
     */
    public final void bindViews(View view) {
        detailImage = view.findViewById(R.id.img_detail);
        pathView = view.findViewById(R.id.tv_detail_path);
        deleteButton = view.findViewById(R.id.btn_detail_delete);
        shareButton = view.findViewById(R.id.btn_detail_share);
        setBackgroundButton = view.findViewById(R.id.btn_detail_setbackground);
        closeButton = view.findViewById(R.id.btn_detail_close);
        pathView.setText(path);
        loadImage();
    }

    /**
     * Deletion goes through a three-button confirmation. Only the positive button reaches
     * onDeleteConfirmed; the other two handlers are empty lambdas.
     */
    private void onDeleteClicked(View view) {
        logEvent("Savedscreen_icondelete_clicked");
        DialogHelper.getInstance().showThreeButtonDialog(getActivity(), R.string.message_delete_image, R.string.yes
                , R.string.no_value, R.string.no, this::onDeleteConfirmed, (dialog, which) -> {
                }, (dialog, which) -> {
                });
    }


    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteImage();
    }


    /**
     * Guarded by isClickAllowed, a 2-second debounce. Premium users get the wallpaper at once.
     * Other users see an info dialog while an ad is requested, and the wallpaper is applied once
     * the ad shows or fails to load, after that dialog is dismissed. onAdClose and onAdClick never
     * set the wallpaper.
     */
    private void onSetBackgroundClicked(View v) {
        if (isClickAllowed()) {
            logEvent("Savedscreen_setasbg_clicked");
            if (isPremium) {
                setWallpaper();
            } else {
                // Each write to AppConfig.isFirstLaunch in this class and in MySupportFragment
                // stores true.
                AppConfig.isFirstLaunch = true;
                showInfoDialog(R.string.set_background, R.string.set_background_text);
                // In both branches onAdShow and onAdFailToLoad end in setWallpaper, so the
                // wallpaper is set whether or not an ad appears.
                if (AppConfig.bannerAdEnabled) {
                    AdsController
                            .Companion
                            .getInstance()
                            .loadAndShowById(AppConfig.interstitialAdId, AppConfig.interstitialAdId, null, null, null, getLifecycle(), 0L, 500, new AdCallback() {
                                @Override
                                public void onAdClick() {
                                    AppConfig.isFirstLaunch = true;
                                }

                                @Override
                                public void onAdShow(@NonNull String s, @NonNull String s1) {
                                    dismissDialog();
                                    AppConfig.isFirstLaunch = true;
                                    setWallpaper();
                                    // Only this branch also calls showInterstitialAd after
                                    // setWallpaper. That asks AdsController to show the ad
                                    // registered under AppConfig.interstitialAdId.
                                    MyPhotoDetail.this.showInterstitialAd();
                                }

                                @Override
                                public void onAdFailToLoad(String s) {
                                    dismissDialog();
                                    AppConfig.isFirstLaunch = true;
                                    setWallpaper();
                                    MyPhotoDetail.this.showInterstitialAd();
                                }

                                @Override
                                public void onAdClose(@NonNull String s) {

                                }
                            });
                } else {
                    // In this branch onAdFailToLoad does not set isFirstLaunch, and neither
                    // callback calls showInterstitialAd.
                    AdsController
                            .Companion
                            .getInstance()
                            .loadAndShow("ADMOB_SetBackGround_Inter", false, null, null, null, getLifecycle(), 10_000L, new AdCallback() {
                                @Override
                                public void onAdClick() {

                                }

                                @Override
                                public void onAdShow(String s, String s1) {
                                    dismissDialog();
                                    AppConfig.isFirstLaunch = true;
                                    setWallpaper();
                                }

                                @Override
                                public void onAdFailToLoad(String s) {
                                    dismissDialog();
                                    setWallpaper();
                                }

                                @Override
                                public void onAdClose(String s) {

                                }
                            });
                }
            }
        }
    }

    private void onShareClicked(View v) {
        shareImage();
    }

    private void onCloseClicked(View v) {
        closeFragment();
    }

    /**
     * Universal Image Loader decodes the file asynchronously into detailImage. Only
     * onLoadingComplete keeps the result, so after a failed or cancelled load bitmap stays null.
     */
    public final void loadImage() {
        String imageUri = "file://" + path;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUri, detailImage, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                bitmap = loadedImage;
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }
        });
    }
}
