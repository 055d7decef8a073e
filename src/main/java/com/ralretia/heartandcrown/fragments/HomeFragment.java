/*
 * Drives the home screen: the view is inflated and bound in onCreateView, then onViewCreated wires
 * touch handling, chooses premium or ad-supported content and fills two image carousels. Taps on
 * scaled buttons arrive in onViewClick, which routes by view id to permission checks, ads, rating,
 * promotion screens or child fragments pushed with addFragment. Opening the camera stores
 * editorListener in the static editorHost, so the static sendImageToEditor can later push the
 * sticker editor. The saved-images path may run an interstitial before opening the library. Back
 * presses hide the intro overlay first, and then need a second press within two seconds to exit.
 */
package com.ralretia.heartandcrown.fragments;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralretia.ads.AdsController;
import com.ralretia.heartandcrown.adapters.BannerImageAdapter;
import com.ralretia.heartandcrown.activities.CameraActivity;
import com.ralretia.heartandcrown.dialog.DialogGiftNew;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.libgocross.GoCrossActivity;
import com.ralretia.libgocross.base.DialogGoCross;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.config2.AppConfig;
import vendor.app.core.listener.ButtonTouchHandler;
import app.rate.RateAppFragment;
import app.common.PrefsHelper;
import app.common.AppUtils;
import vendor.access.runtime.request.PermissionResult;
import vendor.bitmap.task.BitmapTask;

import java.util.ArrayList;
import java.util.List;

import navigation.stack.support.FragmentStarter;

/**
 * Implements ButtonTouchHandler so every view passed to AppUtils.setScaleOnTouch with this
 * fragment reports its taps to onViewClick.
 */
public class HomeFragment extends RateAppFragment implements ButtonTouchHandler {

    @BindView(R.id.layout_univer)
    public ConstraintLayout LayoutUniver;
    @BindView(R.id.banner_home_explore)
    public Banner banner_home_explore;
    @BindView(R.id.banner_home_premium)
    public Banner banner_home_premium;
    @BindView(R.id.btn_camera)
    public View btnCamera;
    @BindView(R.id.btn_edit)
    public View btnEdit;
    @BindView(R.id.btn_image_saved)
    public View btnImageSaved;
    @BindView(R.id.btn_setting)
    public View btnSetting;
    @BindView(R.id.btn_explore)
    public TextView btn_explore;
    @BindView(R.id.btn_explore_univer)
    public View btn_explore_univer;
    @BindView(R.id.button2)
    public View btn_premium;
    @BindView(R.id.button_unlock)
    public Button buttonUnlock;
    @BindView(R.id.card_3)
    public View card_3;
    @BindView(R.id.fragment_start)
    public ConstraintLayout fragmentStart;
    @BindView(R.id.img_banner_cross)
    public ShapedImageView imgBannerCross;
    @BindView(R.id.img_icon_cross)
    public ImageView imgIconCross;
    @BindView(R.id.img_banner_3)
    public ImageView img_banner_3;
    @BindView(R.id.img_cancel_intro_3)
    public ImageView img_cancel_intro_3;
    @BindView(R.id.img_gift_new)
    public View img_gift_new;
    @BindView(R.id.img_pine)
    public ImageView img_pine;
    @BindView(R.id.img_pine_2)
    public ImageView img_pine_2;
    @BindView(R.id.img_pine_3)
    public ImageView img_pine_3;
    @BindView(R.id.img_premium)
    public ImageView img_premium;
    @BindView(R.id.img_store)
    public View img_store;
    @BindView(R.id.img_text_halo)
    public ImageView img_text_halo;
    @BindView(R.id.img_univer)
    public ImageView img_univer;
    @BindView(R.id.layout_ads)
    public LinearLayout layoutAds;
    @BindView(R.id.layout_cross)
    public View layout_cross;
    @BindView(R.id.layout_tran)
    public View layout_tran;
    @BindView(R.id.ratingbar_app)
    public RatingBar ratingbarApp;
    @BindView(R.id.tag_layout_univer)
    public TextView tagLayoutUniver;
    @BindView(R.id.tv_rate_now_home)
    public TextView tvRateNowHome;
    @BindView(R.id.tv_span)
    public TextView tvSpan;
    @BindView(R.id.txt_name_cross)
    public TextView txtNameCross;
    @BindView(R.id.txt_try_now)
    public TextView txt_try_now_2;
    @BindView(R.id.linearLayout4)
    public View view_premium;
    @BindView(R.id.cs2)
    public View view_rate;
    /**
     * Read in onActivityResult for request code 3. On RESULT_OK it is dereferenced without a null
     * check, and the callback given to requestBitmap sets it back to null once the bitmap arrives.
     */
    public static BitmapTask pendingCallback;
    // Host kept while the camera activity is open, so its result can reach the editor
    public static FragmentStarter editorHost;
    public static boolean adLoading = false;
    // Guards against opening the camera twice in quick succession
    public static boolean cameraEnabled = true;
    public int tapCount = 0;
    public boolean initialized = false;
    public final long startTime = 1582205033000L;
    public boolean needsRefresh = false;

    public int retryCount = 0;
    public Handler handler = new Handler();
    public boolean visibleFlag = true;
    public boolean resumed = true;
    /**
     * True for two seconds after a first back press; handleBackPress sets it and resetBackPressed
     * clears it.
     */
    public boolean backPressedOnce = false;
    // The host that opens the editor for a photo the camera returns.
    public final FragmentStarter editorListener = fragment -> startFragment((me.yokeyword.fragmentation.ISupportFragment) fragment);

    public HomeFragment() {
    }

    /**
     * Granted callback of the storage request in requestSaveImage; the result object is not
     * inspected, and reaching here is enough to continue.
     */
    private void onSavePermissionGranted(PermissionResult granted) {
        goToSavedImages();

    }

    /**
     * Granted callback of requestPickImagePermission; it leads to BackgroundFragment.
     */
    private void onPickImagePermissionGranted(PermissionResult granted) {
        openBackgroundPicker();
    }

    /**
     * Runs when the drop animation of showPremiumIcon ends; repeat(-1) makes the 400 ms swing loop
     * with no count limit.
     */
    private void startSwingAnimation(Animator animator) {
        YoYo.with(Techniques.Swing)
                .duration(400)
                .repeat(-1)
                .playOn(img_premium);
    }

    /**
     * Posted 1500 ms after setupViews for non-premium users. It shows the icon, plays a 2000 ms
     * drop and then hands off to startSwingAnimation, so the swing starts about 3.5 s after setup.
     */
    private void showPremiumIcon() {
        img_premium.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.DropOut)
                .duration(2000)
                .onEnd(this::startSwingAnimation)
                .playOn(img_premium);
    }


    /**
     * Posted 2000 ms after a first back press, closing the window in which a second press exits.
     */
    private void resetBackPressed() {
        backPressedOnce = false;
    }

    /**
     * Settings opens through a plain click listener, so it skips canClick and the touch scaling
     * the other home buttons get.
     */
    private void openSettings(View view) {
        logEvent("homescreen_settingbutton_clicked\n");
        addFragment(new SettingFragment());
    }
    /**
     * Static so the camera screen's result can reach the editor without a fragment reference. It
     * does nothing when the URI is null or editorHost is null; editorHost is set in openCamera.
     */
    public static void sendImageToEditor(Uri imageUri) {
        if (imageUri != null && editorHost != null) {
            editorHost.startFragment(StickerEditor2Fragment.newInstance(imageUri, -1));
        }
    }
    /**
     * Static bridge used by the ad callbacks in showSavedImageAd to reach the instance method
     * openMyLibrary.
     */
    public static void openMyLibraryFrom(HomeFragment fragment) {
        fragment.openMyLibrary();
    }
    /**
     * Granted callback of the camera permission chain in checkCameraPermission; the list of
     * granted permissions is ignored.
     */
    private void onCameraPermissionsGranted(List<String> allow) {
        openCamera();
    }
    /**
     * Inflates the native ad template without a parent and hands it, with layoutAds and
     * getLifecycle(), to AdsController. With AppConfig.nativeAdEnabled the configured id fills
     * both id arguments, and a close or a failure hides the ad area through onNativeAdFinished.
     * Otherwise a fixed placement name is used, and only a failure hides the area.
     */
    public final void loadNativeAd() {
        View nativeView = LayoutInflater.from(getContext())
                .inflate(R.layout.ads_native_home, null);

        if (AppConfig.nativeAdEnabled) {
            AdsController adManager = AdsController.Companion.getInstance();
            adManager.loadAndShowWithIds(AppConfig.nativeAdId,AppConfig.nativeAdId, null, layoutAds, nativeView, getLifecycle(),
                    0L,0,new vendor.app.ads.AdCallback() {
                        @Override
                        public void onAdClicked() {
                            // A click sets the shared AppConfig.isFirstLaunch flag, the same flag
                            // onResume sets back to false.
                            AppConfig.isFirstLaunch = true;
                        }

                        @Override
                        public void onAdClosed(@NonNull String adId, @NonNull String adType) {
                            onNativeAdFinished();
                        }

                        @Override
                        public void onAdFailed(String adId) {
                            onNativeAdFinished();
                        }

                        @Override
                        public void onAdLoaded(@NonNull String adId) {}
                    });
        }
        else {
            AdsController.Companion.getInstance().loadAndShow("ADMOB_Home_Native_300x250",false,"", layoutAds, nativeView, getLifecycle(),null,new vendor.app.ads.AdCallback() {
                @Override
                public void onAdClicked() {
                    AppConfig.isFirstLaunch = true;
                }

                @Override
                public void onAdClosed(String adId, String adType) {}

                @Override
                public void onAdFailed(String adId) {
                    // layoutAds is nulled by HomeFragment_ViewBinding.unbind, so a callback that
                    // arrives after the view is gone must not touch it.
                    if (layoutAds != null) {
                        layoutAds.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdLoaded(String adId) {
                }
            });

        }
    }
    /**
     * GONE rather than INVISIBLE, so the empty ad area takes no layout space.
     */
    public final void onNativeAdFinished() {
        if (layoutAds != null) {
            layoutAds.setVisibility(View.GONE);
        }
    }

    /** Closes the loading dialog of showSavedImageAd, if one is showing. */
    public final void prepareToOpen() {
        dismissDialog();
    }

    public final void refreshHome(int type) {
    }

    /**
     * Double-press exit. The first press sets backPressedOnce, shows a toast and schedules
     * resetBackPressed after 2000 ms. A press inside that window, with an activity attached, ends
     * the process through System.exit(0). Presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s
     * each only show the toast.
     */
    public final void handleBackPress() {
        if (backPressedOnce) {
            if (getActivity() != null) {
                System.exit(0);
            }
        }

        backPressedOnce = true;
        Toast.makeText(requireContext(), "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Uses its own Handler, so clearing the handler field in onPause does not cancel this
        // reset.
        new Handler().postDelayed(this::resetBackPressed, 2000);
    }
    /**
     * Creates the app folder first, then opens CameraActivity at most once per 3000 ms. The static
     * cameraEnabled flag drops to false and a delayed task restores it, so a second tap 1 s later
     * is ignored, while one 3.5 s later opens the camera again. editorHost is pointed at
     * editorListener before the activity starts, so sendImageToEditor can push the editor from
     * this fragment.
     */
    public final void openCamera() {
        Log.d("dsk1", "clickCamera: ");
        AppUtils.createDirectory(AppConfig.appFolderPath);
        if (cameraEnabled) {
            cameraEnabled = false;
            new Handler().postDelayed(() -> cameraEnabled = true, 3000);
            editorHost = editorListener;
            startActivity(new Intent(getContext(), CameraActivity.class));

        }
    }
    /**
     * Shows a loading dialog, then asks AdsController for an interstitial;
     * AppConfig.bannerAdEnabled chooses between the configured interstitial id and a fixed
     * placement name. Every close or failure sets AppConfig.isFeatureLocked and opens the library,
     * 200 ms after a close and at once after a failure. setupViews pushes IAPFragment when
     * isFeatureLocked is set and a network is available, so a later rebuild of this view for a
     * non-premium user goes to the purchase screen.
     */
    public final void showSavedImageAd() {
        AppConfig.isFirstLaunch = true;
        showLoading(R.string.loadding, R.string.loadding_text);
        if (AppConfig.bannerAdEnabled) {
            AdsController adManager = AdsController.Companion.getInstance();

            adManager.loadAndShowWithIds(AppConfig.interstitialAdId,
                    AppConfig.interstitialAdId,
                    null,
                    null, null, getLifecycle(), 0L,500,new vendor.app.ads.AdCallback() {
                        private void openLibrary() {

                            openMyLibraryFrom(HomeFragment.this);
                        }            @Override
                        public void onAdClicked() {
                            AppConfig.isFirstLaunch = true;
                        }

                        @Override
                        public void onAdClosed(@NonNull String adId, @NonNull String adType) {
                            AppConfig.isFirstLaunch = true;
                            AppConfig.isFeatureLocked = true;

                            // The library is pushed 200 ms after the close callback, while the
                            // loading dialog is hidden right away.
                            new Handler().postDelayed(this::openLibrary, 200);
                            hideLoading();

                        }

                        @Override
                        public void onAdFailed(String adId) {
                            hideLoading();
                            AppConfig.isFeatureLocked = true;
                            openMyLibraryFrom(HomeFragment.this);
                        }

                        @Override
                        public void onAdLoaded(@NonNull String adId) {
                        }
                    });
        }
        else {
            AdsController adManager = AdsController.Companion.getInstance();

            adManager.loadAndShow("ADMOB_SavedImage_Interstitial", false, null, null, null, getLifecycle(), 7000L,
                    new vendor.app.ads.AdCallback() {
                        private void openLibrary() {

                            openMyLibraryFrom(HomeFragment.this);
                        }            @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed(@NonNull String adId, @NonNull String adType) {
                            AppConfig.isFirstLaunch = true;
                            AppConfig.isFeatureLocked = true;

                            new Handler().postDelayed(this::openLibrary, 200);

                        }

                        @Override
                        public void onAdFailed(String adId) {
                            AppConfig.isFeatureLocked = true;
                            openMyLibraryFrom(HomeFragment.this);
                        }

                        @Override
                        public void onAdLoaded(@NonNull String adId) {

                        }
                    });
        }
    }
    /**
     * Registers the main buttons with this ButtonTouchHandler so their taps reach onViewClick,
     * where canClick throttles them.
     */
    public final void bindClickListeners() {
        AppUtils.setScaleOnTouch(btnEdit, this);
        AppUtils.setScaleOnTouch(btnImageSaved, this);
        AppUtils.setScaleOnTouch(btnCamera, this);
        AppUtils.setScaleOnTouch(tvRateNowHome, this);
        AppUtils.setScaleOnTouch(buttonUnlock, this);
        btnSetting.setOnClickListener(this::openSettings);
    }
    @Override
    public boolean onBackPressedSupport() {
        // The intro overlay layout_tran takes the first back press. The double-press exit logic
        // runs only when the overlay is not on screen.
        if (layout_tran.isShown()) {
            layout_tran.setVisibility(View.GONE);
        } else {
            handleBackPress();
        }
        return true;
    }


    /**
     * Returns early unless isFragmentReady() passes, since the method reads resources and the
     * bound tvSpan.
     */
    public final void setRateText() {
        if (!isFragmentReady()) return;
        // The span offsets depend on this exact text. The app name starts at index 19, and its 15
        // characters end before index 34, so editing the sentence means recomputing both numbers.
        SpannableString span = new SpannableString("if you enjoy using Heart And Crown Please take a few seconds to give us 5 stars");
        // Highlights the app name inside the sentence
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_3)), 19, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSpan.setText(span);
    }

    /**
     * Plays a 500 ms swing five times on the camera button. onHiddenChanged posts it when
     * AppConfig.animateCameraOnShow is set.
     */
    public final void playCameraSwing() {
        YoYo.with(Techniques.Swing)
                .repeat(5)
                .duration(500)
                .playOn(btnCamera);
    }

    /**
     * Bound to img_premium by HomeFragment_ViewBinding. The event is logged before the canClick
     * check, so throttled taps are logged too. It clears AppConfig.isPurchasing and stores a
     * product id prefix before pushing IAPFragment.
     */
    @OnClick
    public void clickPremium(){
        logEvent("homescreen_premiumicon_clicked");
        if (!canClick()) return;
        AppConfig.isPurchasing = false;
        AppConfig.currentProductId = "IAP_Home_IC_";
        addFragment(new IAPFragment());
    }

    /**
     * Bound to img_store by HomeFragment_ViewBinding; a tap rejected by canClick pushes nothing.
     */
    @OnClick
    public void clickStore(){
        if (!canClick()) return;
        addFragment(new StoreFragment());
    }
    /**
     * Handles two request codes and ignores any other. Code 3 re-enables btnImageSaved whatever
     * the result and, on RESULT_OK, asks pendingCallback for its bitmap. Code 1 needs RESULT_OK, a
     * non-null intent and a non-null data URI before it opens the sticker editor; if any is
     * missing the result is dropped without a message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 3:
                btnImageSaved.setEnabled(true);
                if (resultCode == Activity.RESULT_OK) {
                    pendingCallback.requestBitmap((Bitmap bitmap) -> pendingCallback = null);
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        openStickerEditor(selectedImage);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The camera swing is one-shot: the AppConfig flag is cleared before the 500 ms delayed
     * animation is posted, so each request plays once. When needsRefresh is set, hiding drops the
     * messages queued on the handler field, and showing calls refreshHome(0).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && AppConfig.animateCameraOnShow) {
            AppConfig.animateCameraOnShow = false;
            new Handler().postDelayed(this::playCameraSwing, 500);
        }
        if (handler != null && needsRefresh) {
            if (hidden) {
                handler.removeCallbacksAndMessages(null);
            } else {
                refreshHome(0);
            }
        }
    }

    /**
     * Only the handler field's queue is cleared; delayed tasks posted through a new Handler()
     * elsewhere in this class still run.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears AppConfig.isFirstLaunch each time the fragment comes back, after the ad callbacks may
     * have set it. It also re-enables btnImageSaved.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        AppConfig.isFirstLaunch = false;
        if (needsRefresh) {
            refreshHome(0);
        }
        btnImageSaved.setEnabled(true);
    }

    /**
     * AppConfig.isAdShown decides whether the library opens at once or after the interstitial in
     * showSavedImageAd.
     */
    public final void goToSavedImages() {
        if (AppConfig.isAdShown) {
            openMyLibrary();
        } else {
            showLoadingAndAd();
        }
    }
    /**
     * Opens the camera at once when AppUtils reports the permissions. Otherwise it requests camera
     * and storage write together and opens the camera only from the granted callback. A denial
     * does nothing, so the tap has no visible effect.
     */
    public final void checkCameraPermission() {
        if (AppUtils.hasCameraPermissions(getActivity())) {
            openCamera();
        } else {
            vendor.grant.chain.PermissionChain
                    .with(this)
                    .runtime().permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(this::onCameraPermissionsGranted)
                    .onDenied(denied -> { })
                    .start();
        }
    }

    /**
     * Same pattern for reading and writing storage; a denial and a permanent denial both leave the
     * screen unchanged.
     */
    public final void requestSaveImage() {
        logEvent("Home_BtnSaveImage");

        if (AppUtils.hasStoragePermissions(getActivity())) {
            goToSavedImages();
        } else {
            vendor.access.runtime.request.PermissionBuilder.with(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(this::onSavePermissionGranted)
                    .onDenied(denied -> { })
                    .onPermanentlyDenied(denied -> { })
                    .request();
        }
    }

    /**
     * Pushes the sticker editor for a picked image URI, with -1 as the second argument, as
     * sendImageToEditor does.
     */
    public final void openStickerEditor(Uri selectedImage) {
        addFragment(StickerEditor2Fragment.newInstance(selectedImage, -1));
    }

    public final void showLoadingAndAd() {
        showSavedImageAd();
    }

    /**
     * Every path to the library, direct or after an ad, runs through here.
     */
    public final void openMyLibrary() {
        prepareToOpen();
        addFragment(new MyLibraryFragment());
    }
    @SuppressLint("IntentReset")
    public final void openBackgroundPicker() {
        Log.d("vveee", "goToPickImage: ");
        addFragment(new BackgroundFragment());
    }
    /**
     * Asks the permission builder on every call, with no prior check, and relies on the granted
     * callback to open BackgroundFragment.
     */
    public final void requestPickImagePermission() {
        vendor.access.runtime.request.PermissionBuilder.with(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(this::onPickImagePermissionGranted)
                .onDenied(denied -> { })
                .onPermanentlyDenied(denied -> { })
                .request();
    }
    /**
     * Builds two carousels of five drawables each. Each banner gets a circle indicator and is
     * registered with this fragment as a lifecycle observer, so it follows the fragment's
     * lifecycle.
     */
    public final void setupBanners() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.v_glitch);
        list.add(R.drawable.img_univer_new);
        list.add(R.drawable.v_vhs);
        list.add(R.drawable.v_filter_img_22);
        list.add(R.drawable.v_boken2);
        BannerImageAdapter adapter = new BannerImageAdapter(list);
        banner_home_explore.setAdapter(adapter);
        banner_home_explore.setIndicator(new CircleIndicator(getContext()));
        banner_home_explore.addBannerLifecycleObserver(this);
        List<Integer> list1 = new ArrayList<>();
        list1.add(R.drawable.anhh1);
        list1.add(R.drawable.anhh2);
        list1.add(R.drawable.anhh3);
        list1.add(R.drawable.anhh4);
        list1.add(R.drawable.anhh5);

        BannerImageAdapter adapter1 = new BannerImageAdapter(list1);
        banner_home_premium.setAdapter(adapter1);
        banner_home_premium.setIndicator(new CircleIndicator(getContext()));
        banner_home_premium.addBannerLifecycleObserver(this);

    }

    /**
     * txt_later and txt_never have no bound fields, so they are looked up inside layout_tran on
     * each call. All six views report taps to onViewClick.
     */
    public final void setupExploreButtons() {
        AppUtils.setScaleOnTouch(btn_explore, this);
        AppUtils.setScaleOnTouch(btn_explore_univer, this);
        AppUtils.setScaleOnTouch(img_gift_new, this);
        AppUtils.setScaleOnTouch(txt_try_now_2, this);
        AppUtils.setScaleOnTouch(layout_tran.findViewById(R.id.txt_later), this);
        AppUtils.setScaleOnTouch(layout_tran.findViewById(R.id.txt_never), this);
    }
    /**
     * Premium users lose the ad area, the promo blocks and the premium and store icons. Others get
     * a native ad and, 1500 ms later, the animated premium icon. The rating card stays hidden once
     * is_rated is stored. A non-premium user with AppConfig.isFeatureLocked set and a network
     * connection is sent straight to IAPFragment. Images and carousels load last.
     */
    public final void setupViews() {
        if (isPremium) {
            hideViews(
                    layoutAds, LayoutUniver, tagLayoutUniver,
                    img_premium, btn_premium, view_premium, img_store, img_gift_new
            );
        } else {
            loadNativeAd();
            new Handler().postDelayed(this::showPremiumIcon, 1500);
        }
        if (PrefsHelper.getBoolean("is_rated", false)) {
            view_rate.setVisibility(View.GONE);
        }
        if (isPremium) {
            buttonUnlock.setText(R.string.try_now);
        } else if (AppConfig.isFeatureLocked && AppConfig.isNetworkAvailable(getContext())) {
            addFragment(new IAPFragment());
        }

        setRateText();
        vendor.image.loader.ImageLoader.with(this).load(R.drawable.bg_kiwiuniverse_new).into(img_univer);
        vendor.image.loader.ImageLoader.with(this).load(R.drawable.ic_kimcuong).into(img_premium);
        vendor.image.loader.ImageLoader.with(this).load(R.drawable.img_pine2).into(img_pine);
        vendor.image.loader.ImageLoader.with(this).load(R.drawable.img_pine2).into(img_pine_2);
        vendor.image.loader.ImageLoader.with(this).load(R.drawable.img_pine2).into(img_pine_3);

        setupBanners();
    }


    /**
     * Needs a network; without one only a toast is shown. Unlocking one sticker leads to
     * BackgroundFragment, and unlocking two leads to IAPFragment.
     */
    public final void showGiftDialog() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            DialogGiftNew dialog = new DialogGiftNew(getLifecycle(), new DialogGiftNew.GiftDialogListener() {
                @Override
                public void onStickerUnlocked(@NonNull Sticker s) {
                    addFragment(new BackgroundFragment());
                }

                @Override
                public void onTwoStickersUnlocked() {
                    addFragment(new IAPFragment());
                }
            });
            dialog.show(getActivity());
        } else {
            Toast.makeText(getContext(), R.string.please_connect, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The views bound in onCreateView are wired for touch before setupViews decides what premium
     * or free users see; setupExploreButtons then registers the remaining views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logEvent("Homescreen_Show");
        bindClickListeners();
        setupViews();
        setupExploreButtons();
    }

    /**
     * Hides the intro overlay and stores KEY_SHOW_INTRO as false, while hideTransparentLayer only
     * hides it for now.
     */
    public final void dismissIntroAndNeverShow() {
        layout_tran.setVisibility(View.GONE);
        PrefsHelper.putBoolean("KEY_SHOW_INTRO", false);
    }

    public final void hideTransparentLayer() {
        layout_tran.setVisibility(View.GONE);
    }
    /**
     * Single entry for taps from every view registered with setScaleOnTouch. canClick gates all
     * cases, and an id that matches no case reaches the default and does nothing.
     */
    @Override
    public void onViewClick(View view, MotionEvent event) {
        if (!canClick()) return;

        switch (view.getId()) {

            case R.id.txt_try_now:
                logEvent("Home_DialogNew_Try_Tap");
                layout_tran.setVisibility(View.GONE);
                DialogGoCross.instance.setKey("com.ralretia.stickers.heart.crown.camera.photoeditor");
                Intent intent2 = new Intent(getContext(), GoCrossActivity.class);
                startActivity(intent2);
                break;

            case R.id.btn_image_saved:
                // The shared AppConfig.stickers list is emptied, when present, before the camera
                // flow starts; btn_edit does the same before picking an image.
                List<Sticker>s1 = AppConfig.stickers;
                if (s1!= null)
                    s1.clear();
                logEvent("homescreen_camerabutton_clicked");
                checkCameraPermission();
                break;

            case R.id.btn_camera:
                logEvent("homescreen_savedimgbutton_clicked");
                requestSaveImage();
                break;

            case R.id.tv_rate_now_home:
                logEvent("homescreen_rateitem_ratebtn_clicked");
                // A rating of 0 means no star is chosen, so nothing is stored and a toast asks for
                // one. Any positive rating hides the card, stores is_rated so setupViews hides the
                // card next time, and passes the bar to onRatingSubmitted.
                if (ratingbarApp.getRating() > 0.0f) {
                    view_rate.setVisibility(View.GONE);
                    PrefsHelper.putBoolean("is_rated", true);
                    onRatingSubmitted(ratingbarApp);
                } else {
                    Toast.makeText(getContext(),  R.string.pls_choose_star, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.txt_later:
                logEvent("Whatnew_remindlaterbutton_clicked");
                hideTransparentLayer();
                break;

            case R.id.txt_never:
                logEvent("Whatnew_remindneverbutton_clicked");
                dismissIntroAndNeverShow();
                break;

            case R.id.btn_edit:
                logEvent("homescreen_editimgbutton_clicked");
                List<Sticker> s2 = AppConfig.stickers;
                if (s2 != null)
                    s2.clear();

                requestPickImagePermission();
                break;

            case R.id.btn_explore_univer:
                // Same target as txt_try_now, but without logging or hiding layout_tran.
                DialogGoCross.instance.setKey("com.ralretia.stickers.heart.crown.camera.photoeditor");
                Intent intent3 = new Intent(getContext(), GoCrossActivity.class);
                startActivity(intent3);
                break;

            case R.id.button_unlock:
                logEvent("homescreen_premiumitem_unlock_clicked");
                // Premium users go straight to picking an image
                if (isPremium) {
                    requestPickImagePermission();
                    break;
                }
                openIapFragment();
                break;

            case R.id.btn_explore:
                logEvent("homescreen_newitem_explore_clicked");
                addFragment(new ExploreFragmentNew());
                break;

            case R.id.img_gift_new:
                showGiftDialog();
                break;

            default:
                break;
        }
    }

}
