/*
 * Runs the settings screen. onCreateView inflates fragment_setting_3 and lets ButterKnife fill the
 * @BindView fields. onViewCreated then logs a show event, adjusts the ad and premium views, writes
 * the version label and attaches the click handlers. Clicks arrive by two routes. The btn_* views
 * and btnBuyNowBanner use this fragment as their listener and reach onClick. The layout_* rows get
 * debounced listeners from the binding class and reach onViewClicked2. Each branch logs an
 * analytics event, then opens the store, feedback, privacy, purchase screen or rating dialog.
 */
package com.ralretia.heartandcrown.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.dialognew.DialogLib;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.resources.RatingDialog;
import app.config2.AppConfig;
import app.common.PrefsHelper;
import app.common.AppUtils;
import app.dialogs.listener.AdItem;

/**
 * The fragment implements View.OnClickListener itself, so one onClick switch serves every view
 * that bindClickListeners or setupViews registers.
 */
public class SettingFragment extends MySupportFragment implements View.OnClickListener {
    @BindView(R.id.btn_back)
    public View btnBack;
    @BindView(R.id.tv_name_bar)
    public TextView tvNameBar;
    @BindView(R.id.btn_update)
    public View btnUpdate;
    @BindView(R.id.btn_feedback)
    public TextView btnFeedback;
    @BindView(R.id.btn_privacy)
    public TextView btnPrivacy;
    @BindView(R.id.btn_rate)
    public TextView btnRate;
    @BindView(R.id.btn_share_app)
    public TextView btnShare;
    @BindView(R.id.btn_remove_ads)
    public TextView btnRemoveAds;
    @BindView(R.id.img_remove)
    public ImageView img_remove;
    /**
     * layout_remove_ad is both a field, hidden for premium users, and one of the rows routed to
     * onViewClicked2.
     */
    @BindView(R.id.layout_remove_ad)
    public View layout_remove_ad;
    /**
     * view1 has no click behaviour; it is only hidden together with the remove-ad row when the
     * user is premium.
     */
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.txt_version)
    public TextView txt_version;

    /**
     * Reached only from btn_privacy; the layout_policy row opens a web URL instead of pushing this
     * fragment.
     */
    public final void openPrivacyPolicy() {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        openFragment(fragment);
    }

    /**
     * Three entry points lead here: btn_remove_ads, layout_remove_ad and btnBuyNowBanner. Only the
     * banner sets AppConfig.currentProductId beforehand.
     */
    public final void openIap() {
        IAPFragment fragment = new IAPFragment();
        openFragment(fragment);
    }

    /**
     * This logs its own event on top of the caller's, so one tap on an update entry records two
     * events.
     */
    public final void openStore() {
        logEvent("checkupdatescreen_checkbtn_clicked");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
        } catch (Exception e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
            } catch (Exception ignored) {}
        }
    }

    public final void openFacebook() {
        AppUtils.openFacebook(getContext());
    }

    public final void openInstagram() {
        AppUtils.openInstagram(getContext());
    }

    /**
     * Must run after ButterKnife.bind has filled the fields, which is why onViewCreated calls it.
     * The layout_* rows are wired by the binding class, not here.
     */
    public final void bindClickListeners() {
        btnBack.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        btnFeedback.setOnClickListener(this);
        btnPrivacy.setOnClickListener(this);
        btnRate.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnRemoveAds.setOnClickListener(this);
    }

    public final void setupViews() {
        // Premium users lose the remove-ad row, its separator view1 and the small purchase banner.
        // Other users get the banner made visible.
        if (isPremium) {
            layout_remove_ad.setVisibility(View.GONE);
            // If the layout has no bannerSmallIap, findViewById returns null; the try absorbs the
            // resulting exception so the rest of setup still runs.
            try {
                getView().findViewById(R.id.bannerSmallIap).setVisibility(View.GONE);
            } catch (Exception e2) {
            }
            view1.setVisibility(View.GONE);
        } else {
            View firstBannerView = getView().findViewById(R.id.bannerSmallIap);
            firstBannerView.setVisibility(View.VISIBLE);
        }
        try {
            // The buy-now banner button is routed to onClick; the try covers a layout without that
            // id.
            View buyNowIap = getView().findViewById(R.id.btnBuyNowBanner);
            buyNowIap.setOnClickListener(this);
        } catch (Exception e2) {}
        tvNameBar.setText(R.string.setting);

        // The label stays empty if there is no context or the package lookup throws. A versionName
        // of "1.0" gives "Version 1.0".
        String version = "";
        try {
            if (getContext() != null && getContext().getPackageManager() != null) {
                PackageManager pkgManager = getContext().getPackageManager();
                PackageInfo pInfo = null;
                pInfo = pkgManager.getPackageInfo(getContext().getPackageName(), 0);
                version = "Version " + pInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        txt_version.setText(version);
    }

    /**
     * Both share entries show the shared RatingDialog instance; no share intent is built here.
     */
    public final void shareApp() {
        RatingDialog.getInstance().showDialog(getContext());
    }

    public final void onGiftClicked() {
    }

    @Override
    public void onClick(View v) {
        // Each case logs an event and then delegates. btn_rate and layout_rate both call the
        // inherited showRateDialog with false.
        switch (v.getId()) {
            case R.id.btn_back:
                logEvent("settingscreen_backbtn_clicked");
                pop();
                break;
            case R.id.btn_update:
                logEvent("settingscreen_checkupdateitem_clicked");
                openStore();
                break;
            case R.id.btn_feedback:
                logEvent("settingscreen_feedbackitem_clicked");
                sendFeedback();
                break;
            case R.id.btn_privacy:
                logEvent("settingscreen_policyitem_clicked");
                openPrivacyPolicy();
                break;
            case R.id.btn_rate:
                logEvent("settingscreen_rateappitem_clicked");
                showRateDialog(false);
                break;
            case R.id.btn_remove_ads:
                logEvent("settingscreen_premiumveritem_clicked");
                openIap();
                break;
            case R.id.img_gift:
                onGiftClicked();
                break;
            case R.id.btn_share_app:
                logEvent("settingscreen_shareappitem_clicked");
                shareApp();
                break;
            case R.id.btnBuyNowBanner:
                // Writes the shared AppConfig.currentProductId before opening the purchase screen.
                // The splash writes "IAP_Splash_" to the same field, so the value reflects
                // whichever entry point ran last.
                AppConfig.currentProductId = "IAP_Setting_";
                openIap();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches it.
        // ButterKnife.bind then creates SettingFragment_ViewBinding, which fills the fields and
        // wires the layout rows.
        View view = inflater.inflate(R.layout.fragment_setting_3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global first-launch flag is cleared every time this screen resumes.
        AppConfig.isFirstLaunch = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupViews and bindClickListeners both read bound fields, which exist
        // only after onCreateView.
        logEvent("Settingscreen_show");
        setupViews();
        bindClickListeners();
    }

    /**
     * Receives clicks from the layout_* rows through the binding's debounced listeners, so a quick
     * double tap triggers one action.
     */
    @OnClick({R.id.layout_fb, R.id.layout_insta, R.id.layout_remove_ad, R.id.layout_update, R.id.layout_rate,
            R.id.layout_feedback, R.id.layout_policy, R.id.layout_share})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.layout_remove_ad:
                logEvent("settingscreen_premiumveritem_clicked");
                openIap();
                break;
            case R.id.layout_insta:
                logEvent("settingscreen_instagramitem_clicked");
                openInstagram();
                break;
            case R.id.layout_fb:
                logEvent("settingscreen_facebookitem_clicked");
                openFacebook();
                break;
            case R.id.layout_update:
                logEvent("settingscreen_checkupdateitem_clicked");
                openStore();
                break;
            case R.id.layout_feedback:
                logEvent("settingscreen_feedbackitem_clicked");
                sendFeedback();
                break;
            case R.id.layout_policy:
                logEvent("settingscreen_policyitem_clicked");
                // Unlike btn_privacy, this row opens the policy URL externally rather than pushing
                // PrivacyPolicyFragment.
                AppUtils.openUrl(getContext(), "https://policy.example/privacy");
                break;
            case R.id.layout_share:
                logEvent("settingscreen_shareappitem_clicked");
                shareApp();
                break;
            case R.id.layout_rate:
                logEvent("settingscreen_rateappitem_clicked");
                showRateDialog(false);
                break;
        }
    }

    public final void sendFeedback() {
        // The feedback dialog comes from the DialogLib singleton and is tied to this fragment's
        // lifecycle. Once the dialog reports done, both is_rated and is_feedback are stored as
        // true, so finishing feedback also counts as rated for any code reading is_rated.
        DialogLib.Companion.getInstance().showFeedbackDialog(getContext(), getLifecycle(), " Kiwi Photo - 2.2.3 - Feedback", new AdItem() {
            @Override
            public void onDone() {
                PrefsHelper.putBoolean("is_rated", true);
                PrefsHelper.putBoolean("is_feedback", true);
            }
        });
    }
}
