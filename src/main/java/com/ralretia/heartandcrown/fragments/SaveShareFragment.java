/*
 * Displays an edited bitmap and lets the user save or share it, with ads, an upsell entry and a
 * rating prompt around those actions. The bitmap comes in through the constructor. onCreateView
 * binds the views, onViewCreated clears the shared sticker list and may show the rate dialog, and
 * onLazyInitView fills the images and chooses between ad slots and the premium entry. BitmapSaver
 * writes the bitmap, and the path is kept in savedFilePath so that sharing and later saves can
 * reuse it. Users who are not premium and have not been shown an ad go through an interstitial
 * first, and onSaveComplete then moves on. Much of the flow reads and writes shared AppConfig
 * flags.
 */
package com.ralretia.heartandcrown.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.test.RoundLinearLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.skydoves.medal.MedalLayout;
import com.skydoves.transformationlayout.TransformationLayout;
import com.test.dialognew.DialogLib;
import com.ralretia.ads.AdsController;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.common.AppUtils;
import app.common.BitmapSaver;
import app.common.PrefsHelper;
import app.common.ShareUtil;
import app.common.build.BuildConfig;
import app.config2.AppConfig;
import app.core.config.touch.ButtonTouchHandler;

import app.core.ads.AdCallback;
import app.dialog.rating.DialogListener;
import app.dialog.rating.RatingListener;

import ui.widget.toast.ToastUtil;

/**
 * The save and share buttons report their taps to onViewClick through scale-on-touch; back, the
 * premium icons and the preview use the view binding's listeners.
 */
public class SaveShareFragment extends MySupportFragment implements ButtonTouchHandler {
    /**
     * Null when the fragment is built with the no-argument constructor; image setup, saving and
     * sharing all check it.
     */
    public Bitmap bitmap;
    @BindView(R.id.img_save)
    public ImageView imgSave;
    @BindView(R.id.view_share)
    public RoundLinearLayout viewShare;
    @BindView(R.id.view_save)
    public RoundLinearLayout viewSave;
    @BindView(R.id.transformationLayout)
    public TransformationLayout transformationLayout;
    @BindView(R.id.img_save_2)
    public PhotoView img_save_2;
    @BindView(R.id.img_premium)
    public ImageView img_premium;
    @BindView(R.id.view_image)
    public View view_image;
    @BindView(R.id.layout_ad_gallery)
    public MedalLayout layoutAdGallery;

    @BindView(R.id.layout_ads)
    public LinearLayout layoutAds;

    /**
     * Null until a BitmapSaver callback stores a path; once set, later saves are skipped and
     * sharing uses this file directly.
     */
    public String savedFilePath;

    /**
     * The framework recreates fragments through the no-argument constructor below, which leaves
     * bitmap null.
     */
    public SaveShareFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public SaveShareFragment() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first hides the full-size preview if it is showing and only otherwise closes the
        // fragment; true is returned in every case, even when an exception is printed.
        try {
            if (view_image.isShown()) {
                view_image.setVisibility(View.GONE);
            } else {
               closeFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        logEvent("Savesharescreen_show");
        // Premium users and sessions where an ad was already shown get no small banner, ad gallery
        // or premium icon; everyone else sees the banner and the icon, and a native ad is
        // requested.
        if (AppConfig.isAdShown || isPremium) {
           getView().findViewById(R.id.bannerSmallIap).setVisibility(View.GONE);
            layoutAdGallery.setVisibility(View.GONE);
            img_premium.setVisibility(View.GONE);
        } else {
           getView().findViewById(R.id.bannerSmallIap).setVisibility(View.VISIBLE);
            img_premium.setVisibility(View.VISIBLE);
            loadNativeAd();
        }
           // Set in both branches; it records the source in currentProductId before IAPFragment
           // opens.
           getView().findViewById(R.id.btnBuyNowBanner).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppConfig.currentProductId = "IAP_Saveshare_banner_";
                openFragment(new IAPFragment());
            }
        });
        // The inline image and the zoomable full-size PhotoView show the same bitmap.
        if (bitmap != null) {
            imgSave.setImageBitmap(bitmap);
            img_save_2.setImageBitmap(bitmap);
        }
        // Apply scale animation on touch
        AppUtils.setScaleOnTouch(viewShare, this);
        AppUtils.setScaleOnTouch(viewSave, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_save_share, container, false);
        // Binding happens here, so the fields are set before onViewCreated and onLazyInitView run.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared flag each time the screen resumes; the ad callbacks and saveWithAds
        // set it back to true.
        AppConfig.isFirstLaunch = false;
    }

    /**
     * The view binding attaches this to img_cancel, so it closes the full-size preview.
     */
    @OnClick()
    public void onViewClicked() {
        view_image.setVisibility(View.GONE);
    }

    /**
     * With a granted reward, back consumes the flag and opens SplashFragment; otherwise it closes
     * this fragment. Both premium entries open IAPFragment, and only the ad-gallery one logs an
     * event.
     */
    @OnClick({R.id.btn_back, R.id.img_premium, R.id.layout_ad_gallery})
    public void onViewClicked(View view) {
        if (!isMediumClickAllowed()) return;

        switch (view.getId()) {
            case R.id.btn_back:
                if (AppConfig.isRewardGranted) {
                        AppConfig.isRewardGranted = false;
                        goToSplash();

                } else {
                   closeFragment();
                }
                break;
            case R.id.img_premium:
                openFragment(new IAPFragment());
                break;
            case R.id.layout_ad_gallery:
                logEvent("Savesharescreen_iconpremium_clicked");
                openFragment(new IAPFragment());
                break;
        }
    }

    /**
     * The view binding attaches this to transformationLayout, so tapping the image opens the
     * full-size preview.
     */
    @OnClick()
    public void onViewClicked2() {
        view_image.setVisibility(View.VISIBLE);
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Clear previously loaded stickers
        if (AppConfig.stickers != null) {
            AppConfig.stickers.clear();
        }
        // The rate dialog is attempted on each view creation, but setupRatingDialog returns early
        // once both preference flags are set or while AppConfig.isSyncing is set.
        setupRatingDialog();
    }
    /**
     * Inflates the native ad layout without a parent and hands it to AdsController with layoutAds.
     * With nativeAdEnabled the ad id comes from AppConfig, and a close or a load failure leads to
     * showSplashAd. Otherwise a fixed placement name is used, and only a successful load has any
     * effect.
     */
    public final void loadNativeAd() {
        View adView = LayoutInflater.from(getContext()).inflate(R.layout.ad_native_save, null);

        if (AppConfig.nativeAdEnabled) {
            AdsController.Companion.getInstance().loadAndShowAd(
                    AppConfig.nativeAdId,
                    AppConfig.nativeAdId,
                    null,
                    layoutAds,
                    adView,
                    getLifecycle(),
                    0L,
                    0,
                    new AdCallback() {
                        @Override
                        public void onAdLoaded() {
                            AppConfig.isFirstLaunch = true;
                        }

                        @Override
                        public void onAdClose(@NonNull String s) {
                            showSplashAd();
                        }

                        @Override
                        public void onAdFailToLoad(String s) {
                            showSplashAd();
                        }
                        @Override
                        public void onAdClick() {

                        }
                    }
            );

        } else {
            AdsController.Companion.getInstance().showAd(
                    "ADMOB_SaveAndShare_Native",
                    false,
                    "",
                    layoutAds,
                    adView,
                    getLifecycle(),
                    null,
                    new AdCallback() {
                        @Override
                        public void onAdLoaded() {
                            AppConfig.isFirstLaunch = true;
                        }

                        @Override
                        public void onAdClose(String s) {

                        }

                        @Override
                        public void onAdFailToLoad(String s) {

                        }

                        @Override
                        public void onAdClick() {

                        }
                    }
            );
        }




    }
    @Override
    public void onViewClick(View view, MotionEvent motionEvent) {
        if (!isMediumClickAllowed()) return;

        switch (view.getId()) {
            case R.id.view_save:
                logEvent("Savesharescreen_savebutton_clicked");
                // Premium users, or sessions where an ad was already shown, save directly: the
                // toast and navigation come first and BitmapSaver starts afterwards; everyone else
                // goes through saveWithAds.
                if (isPremium || AppConfig.isAdShown) {
                    if (getContext() != null) {
                        AppConfig.isPremium = true;
                        ToastUtil.success(getContext(), getString(R.string.save_success), Toast.LENGTH_LONG, true).show();
                        try {
                            // A granted reward is consumed here and leads to SplashFragment,
                            // otherwise to HomeFragment. Navigation exceptions are only printed,
                            // so the save below still runs.
                            if (AppConfig.isRewardGranted) {
                                AppConfig.isRewardGranted = false;
                                openFragment(new SplashFragment());
                            } else {
                                navigateTo(HomeFragment.class, false);
                            }
                        } catch (IllegalStateException | IllegalAccessError e) {
                            e.printStackTrace();
                        }
                    }
                    // Skipping the save when a path is recorded keeps repeated taps from writing
                    // the bitmap again.
                    if (bitmap != null && savedFilePath == null) {
                        BitmapSaver.from(bitmap).prepare().setCallback((share, path) -> setPathAfterSave(share, path)).save(getContext());
                    }
                } else {
                    saveWithAds();
                }
                break;
            case R.id.view_share:
                logEvent("Savesharescreen_sharebutton_clicked");
                // Without a bitmap share does nothing. With a recorded path it shares that file;
                // otherwise it saves first and shares from the callback.
                if (bitmap == null) return;

                if (savedFilePath != null) {
                    ShareUtil.getInstance().shareFile(getContext(), savedFilePath);
                } else {
                    BitmapSaver.from(bitmap).prepare().setCallback((share, path) -> shareWhenReady(share, path)).save(getContext());
                }
                break;
        }
    }

    /**
     * Records the path that BitmapSaver returns so later shares and saves can reuse it.
     */
    private void setPathAfterSave(boolean saved, String path) {
        savedFilePath = path;
    }

    /**
     * Same as setPathAfterSave; used by the save started in saveWithAds.
     */
    private void setPathAfterSaveAd(boolean saved, String path) {
        savedFilePath = path;
    }




    /**
     * The path is recorded before the checks, so a later share tap can use it even when this
     * callback returns early because the fragment is no longer ready.
     */
    private void shareWhenReady(boolean saved, String path) {
        savedFilePath = path;
        if (!saved || !isFragmentReady()) return;
        ShareUtil.getInstance().shareFile(getContext(), path);
    }

    public final void goToSplash() {
        try {
                openFragment(new SplashFragment());
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a saving dialog, requests an interstitial and starts the file save right after the ad
     * request without waiting for the ad. onSaveComplete runs 200 ms after the ad closes, or at
     * once if it fails to load, and both outcomes set currentProductId and isFeatureLocked first.
     */
    public final void saveWithAds() {
        AppConfig.isFirstLaunch = true;

        // Show dialog
        showInfoDialog(R.string.saving, R.string.saving_text);

        // The bannerAdEnabled flag selects loading by interstitialAdId; otherwise a named
        // placement is shown. Only the first branch also calls showInterstitialAd in its close and
        // failure callbacks.
        if (AppConfig.bannerAdEnabled) {
            AdsController.Companion.getInstance().loadAndShowAd(
                    AppConfig.interstitialAdId,
                    AppConfig.interstitialAdId,
                    null,
                    null,
                    null,
                    getLifecycle(),
                    0L,
                    500,
                    new AdCallback() {
                        @Override
                        public void onAdLoaded() {
                            AppConfig.isFirstLaunch = true;
                        }

                        @Override
                        public void onAdClose(@NonNull String s) {
                            AppConfig.isFirstLaunch = true;
                            AppConfig.currentProductId = "IAP_Edit_Saved_";
                            AppConfig.isFeatureLocked = true;
                            showInterstitialAd();
                            new Handler().postDelayed(SaveShareFragment.this::onSaveComplete, 200);
                        }

                        @Override
                        public void onAdFailToLoad(String s) {
                            AppConfig.currentProductId = "IAP_Edit_Saved_";
                            AppConfig.isFeatureLocked = true;
                            showInterstitialAd();
                            onSaveComplete();
                        }

                        @Override
                        public void onAdClick() {

                        }
                    }
            );

        } else {
            AdsController.Companion.getInstance().showAd(
                    "ADMOB_SaveAndShare_Interstitial",
                    false,
                    null,
                    null,
                    null,
                    getLifecycle(),
                    7000L,
                    new AdCallback() {
                        @Override
                        public void onAdLoaded() { }

                        @Override
                        public void onAdClose(String s) {
                            AppConfig.isFirstLaunch = true;
                            AppConfig.currentProductId = "IAP_Edit_Saved_";
                            AppConfig.isFeatureLocked = true;
                            new Handler().postDelayed(SaveShareFragment.this::onSaveComplete, 200);
                        }

                        @Override
                        public void onAdFailToLoad(String s) {
                            AppConfig.currentProductId = "IAP_Edit_Saved_";
                            AppConfig.isFeatureLocked = true;
                            onSaveComplete();
                        }

                        @Override
                        public void onAdClick() {

                        }
                    }
            );
        }
        if (bitmap != null && savedFilePath == null) {
            BitmapSaver.from(bitmap).prepare().setCallback((share, path) -> setPathAfterSaveAd(share, path)).save(getContext());
        }
    }

    /**
     * Called after the save ad is closed or fails to show.
     */
    public final void onSaveComplete() {
        // A detached or not-ready fragment returns early, leaving the dialog up and skipping
        // navigation.
        if (!isFragmentReady() || getContext() == null) return;
        dismissDialog();

        if (getContext() != null) {
            AppConfig.isPremium = true;
            ToastUtil.success(getContext(), getString(R.string.save_success), Toast.LENGTH_LONG, true).show();
            try {
                if (AppConfig.isRewardGranted) {
                    AppConfig.isRewardGranted = false;
                    openFragment(new SplashFragment());
                } else {
                    // Unlike the direct save, which uses navigateTo(HomeFragment.class, false),
                    // this path opens a new HomeFragment through openFragment.
                    openFragment(new HomeFragment());
                }
            } catch (IllegalStateException | IllegalAccessError e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns when both preference flags are already true, and sets AppConfig.isSyncing before
     * showing, so a concurrent call returns early. Confirm and dismiss both store both flags,
     * after which the early return always applies; cancel stores nothing.
     */
    public final void setupRatingDialog() {
        boolean isRated = PrefsHelper.getBoolean("is_rated", false);
        boolean feedback = PrefsHelper.getBoolean("is_feedback", false);

        if (isRated && feedback) return;

        if (AppConfig.isSyncing) return;
        AppConfig.isSyncing = true;

        DialogLib.Companion.getInstance().showRateDialog(getContext(), getLifecycle(), BuildConfig.VERSION_NAME, new DialogListener() {
            @Override
            public void onConfirmed() {
                PrefsHelper.putBoolean("is_feedback", true);
                PrefsHelper.putBoolean("is_rated", true);
            }

            @Override
            public void onDismissed() {
                PrefsHelper.putBoolean("is_feedback", true);
                PrefsHelper.putBoolean("is_rated", true);
            }

            @Override
            public void onCancel() {
            }
        }, new RatingListener() {
            @Override
            public void onRatingChanged(int rating) {
            }

            @Override
            public void onFeedbackSent(String feedback) {
            }

            @Override
            public void onRatingDismissed() {
            }
        });

    }


}
