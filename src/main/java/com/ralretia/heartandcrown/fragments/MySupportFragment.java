/*
 * Base fragment that forwards lifecycle and visibility callbacks to a Fragmentation
 * SupportFragmentDelegate and adds app-wide helpers on top. The helpers cover banner and
 * interstitial ads through AdsController, a non-cancelable info dialog, Firebase event logging and
 * click debouncing. There is also a rating dialog that leads either to the store listing or to a
 * feedback form sent by email. The premium flag is read from preferences in onCreate and decides
 * whether banners load. Navigation helpers come down to the delegate's start, pop, popTo and
 * replaceFragment. The dialog field holds only the latest info dialog, while the rating and
 * feedback dialogs are kept in locals and closed by their own buttons.
 */
package com.ralretia.heartandcrown.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.ads.AdsController;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.core.ads.AdCallback;
import app.config2.AppConfig;
import app.core.helper.MailHelper;
import app.common.AppUtils;
import app.common.PrefsHelper;
import app.common.DialogHelper;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Implementing ISupportFragment and passing calls to presenter is what lets the Fragmentation
 * library manage this fragment's stack, animations and visibility.
 */
public class MySupportFragment extends Fragment implements ISupportFragment {
    /**
     * Set in onCreate from the KEY_PREMIUM preference, defaulting to false; this class does not
     * reread it later.
     */
    public boolean isPremium = false;
    /**
     * Built with the field so it exists before any lifecycle callback reaches it.
     */
    public SupportFragmentDelegate presenter = new SupportFragmentDelegate(this);
    public Dialog dialog;
    /**
     * Taken from the delegate after presenter.onAttach has run, not from the argument. This class
     * does not clear it again.
     */
    public FragmentActivity activity;
    /**
     * Holds a SystemClock.elapsedRealtime value in milliseconds and is shared by all three
     * debounce checks. A click accepted by one check starts the wait for the others too.
     */
    public long lastClickTime = 0;

    @Override
    public final boolean isSupportVisible() {
        return this.presenter.isSupportVisible();
    }

    @Override
    public void onNewBundle(Bundle savedInstanceState) {
        this.presenter.onNewBundle(savedInstanceState);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        this.presenter.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.presenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.presenter.onAttach(activity);
        this.activity = this.presenter.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter.onCreate(savedInstanceState);
        isPremium = PrefsHelper.getBoolean("KEY_PREMIUM", false);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return this.presenter.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // An exception from the delegate's hidden-state handling is caught and printed instead of
        // propagating out of the callback.
        try {
            this.presenter.onHiddenChanged(hidden);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
        // Each resume of any subclass sets AppConfig.isFirstLaunch to true.
        AppConfig.isFirstLaunch = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSupportInvisible() {
        this.presenter.onSupportInvisible();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedState) {
        this.presenter.onLazyInitView(savedState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.presenter.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSupportVisible() {
        this.presenter.onSupportVisible();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        this.presenter.onFragmentResult(requestCode, resultCode, data);
    }
    /**
     * Changes only views that are VISIBLE, so an INVISIBLE view stays INVISIBLE instead of
     * becoming GONE. A null entry in views throws NullPointerException.
     */
    public void hideViews(View... views) {
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }
    public void dismissPrompt() {
        DialogHelper.getInstance().dismissProgress();
    }

    /**
     * Any view that is not VISIBLE, whether GONE or INVISIBLE, becomes VISIBLE.
     */
    public void showViews(View... views) {
        for (View view : views) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Closes whatever is held in the field. showInfoDialog overwrites it on each call, and the
     * rating and feedback dialogs are never stored there.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Needs getView to be non-null and looks up ads_banner, shimmer_text and view_ad in it. For
     * premium users the container and the view_ad placeholder are hidden. Otherwise the container
     * is shown, the placeholder appears when a network is available, and one of two load paths is
     * chosen by AppConfig.interstitialAdEnabled; id2 is used only by the second path.
     */
    public void loadBannerAd(String id2) {
        LinearLayout adContainer = getView().findViewById(R.id.ads_banner);
        TextView shimmer = getView().findViewById(R.id.shimmer_text);
        View v = getView().findViewById(R.id.view_ad);
        if (isPremium) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }

            if (v != null) {
                v.setVisibility(View.GONE);
            }
        } else {
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isNetworkAvailable(getContext())) {
                v.setVisibility(View.VISIBLE);
            }
            // In this path the banner is requested by AppConfig.bannerAdId and shown through
            // showBannerAd from both onAdShow and onAdFailToLoad.
            if (AppConfig.interstitialAdEnabled) {
                AdsController
                        .Companion
                        .getInstance()
                        .loadAndShowById(AppConfig.bannerAdId, AppConfig.bannerAdId, null, adContainer, null, getLifecycle(), 0L, 0, new AdCallback() {
                            @Override
                            public void onAdClick() {
                                AppConfig.isFirstLaunch = true;
                            }

                            @Override
                            public void onAdShow(@NonNull String s, @NonNull String s1) {
                                // The shimmer text is hidden only once an ad has actually shown.
                                shimmer.setVisibility(View.GONE);
                                showBannerAd();
                            }

                            @Override
                            public void onAdFailToLoad(String s) {
                                showBannerAd();
                            }

                            @Override
                            public void onAdClose(@NonNull String s) {

                            }
                        });


            } else {
                // Here the id2 placement loads straight into adContainer, and a failure hides the
                // placeholder view.
                AdsController
                        .Companion
                        .getInstance()
                        .loadAndShow(id2, false, null, adContainer, null, getLifecycle(), null, new AdCallback() {
                            @Override
                            public void onAdClick() {
                                AppConfig.isFirstLaunch = true;
                            }

                            @Override
                            public void onAdShow(@NonNull String s, @NonNull String s1) {
                                shimmer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdFailToLoad(String s) {
                                if (v!=null) {
                                    v.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAdClose(@NonNull String s) {

                            }
                        });
            }

        }

    }

    /**
     * All five checks must pass; for example, a fragment that is added but being removed returns
     * false.
     */
    public boolean isFragmentReady() {
        return !this.isRemoving() && getActivity() != null && !this.isDetached() && this.isAdded() && getView() != null;
    }

    public void closeFragment() {
        this.presenter.pop();
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return this.presenter;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return this.presenter.onCreateFragmentAnimator();
    }

    /**
     * Pops back to the fragment of class screen. isClearStack goes to popTo as its
     * includeTargetFragment flag, so true pops that fragment as well.
     */
    public void navigateTo(Class<?> screen, boolean isClearStack) {
        this.presenter.popTo(screen, isClearStack);
    }

    /**
     * Returns without doing anything when getContext is null. Because the dialog is not
     * cancelable, back presses and outside taps do not close it. It stays open until dismissDialog
     * or hideLoading runs, which MyPhotoDetail does from its ad callbacks.
     */
    public void showInfoDialog(int title, int content) {
        if (getContext() == null) return;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_show_ad, null);
        TextView textTitle = view.findViewById(R.id.txt_title);
        TextView textContent = view.findViewById(R.id.txt_content);
        textTitle.setText(getString(title));
        textContent.setText(getString(content));
        alertDialog.setView(view).setCancelable(false);
        dialog = alertDialog.create();
        if (dialog.getWindow() != null) {
            // The transparent window background lets the inflated layout show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * isBack matters only for the later button, where true also finishes the host activity.
     */
    public void showRateDialog(boolean isBack) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_rate, null);
        ImageView imageClose = view.findViewById(R.id.image_close);
        Button button1 = view.findViewById(R.id.dialog_fist_button);
        Button button2 = view.findViewById(R.id.dialog_second_button);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        alertDialog.setView(view).setCancelable(false);
        final Dialog dialog2 = alertDialog.create();
        if (dialog2.getWindow() != null) {
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog2.show();
        imageClose.setOnClickListener(v -> onRateCancelClicked(dialog2, v));

        button1.setOnClickListener(v -> onRateAppClicked(dialog2, ratingBar, v));

        button2.setOnClickListener(v -> onRateLaterClicked(dialog2, isBack, v));
    }


    private void onRateCancelClicked(Dialog dialog, View closeView) {
        dialog.dismiss();
        logEvent("dialograte_cancelbtn_clicked");
    }

    /**
     * A rating of 4 or more, such as 4.5, opens the store listing, while 3.5 or less opens the
     * feedback dialog. is_rated is stored as true in both cases.
     */
    private void onRateAppClicked(Dialog dialog, RatingBar ratingBar, View v) {
        logEvent("dialograte_rateappbtn_clicked");
        dialog.dismiss();
        if (ratingBar.getRating() >= 4.0f) {
            openStoreListing();
        } else {
            dialog.dismiss();
            showFeedbackDialog();
        }
        PrefsHelper.putBoolean("is_rated", true);
    }

    private void onRateLaterClicked(Dialog dialog, boolean isBack, View v) {
        logEvent("dialograte_laterbtn_clicked");
        dialog.dismiss();
        // Nothing is finished when the dialog was opened with isBack false or the fragment has no
        // activity.
        if (isBack && getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void openStoreListing() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        }
    }

    /**
     * These fields outlive each feedback dialog. showFeedbackDialog clears them, so each new
     * dialog starts with no option picked.
     */
    public RadioButton selectedOption;
    public boolean optionSelected = false;

    /**
     * Clears the selection state before building the dialog. radioButton5 is passed on as the
     * option whose check shows the free-text field.
     */
    public void showFeedbackDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(getContext());
        optionSelected = false;
        selectedOption = null;
        View newView = getLayoutInflater().inflate(R.layout.custom_dialog_feedback_second, null);
        ImageView ivClose = newView.findViewById(R.id.image_close);
        RadioGroup rg = newView.findViewById(R.id.radioGroup);
        RadioButton rb = newView.findViewById(R.id.radioButton5);
        Button btnSend = newView.findViewById(R.id.dialog_fist_button);
        Button btnCancel = newView.findViewById(R.id.dialog_second_button);
        EditText etFeedback = newView.findViewById(R.id.editText);
        b.setView(newView).setCancelable(false);
        Dialog dialog2 = b.create();
        if (dialog2.getWindow() != null) {
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog2.show();
        ivClose.setOnClickListener(v -> dialog2.dismiss());
        Animation animOn = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim);
        Animation animOff = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim1);
        rg.setOnCheckedChangeListener((group, checkedId) -> onFeedbackOptionChanged(newView,rg,rb,etFeedback,group,checkedId));
        btnSend.setOnClickListener(v -> onFeedbackSendClicked(dialog2,etFeedback,v));
        btnCancel.setOnClickListener(v -> onFeedbackLaterClicked(dialog2,v));
    }

    /**
     * Each of the five option ids logs its own event. The pick is then recorded for
     * onFeedbackSendClicked: optionSelected becomes true and selectedOption is looked up by the
     * group's checked id.
     */
    private void onFeedbackOptionChanged(View newView, RadioGroup rg, RadioButton rb, EditText etFeedback, RadioGroup group, int checkedId) {
        String s = "";
        switch (checkedId) {
            case R.id.radioButton:
                s = "dialog1-3star_designopt_selected";
                break;
            case R.id.radioButton2:
                s = "dialog1-3star_functionopt_selected";
                break;
            case R.id.radioButton3:
                s = "dialog1-3star_noteasyopt_selected";
                break;
            case R.id.radioButton4:
                s = "dialog1-3star_lessstickeropt_selected";
                break;
            case R.id.radioButton5:
                s = "dialog1-3star_otheropt_selected";
                break;


        }
        logEvent(s);
        optionSelected = true;
        selectedOption = newView.findViewById(rg.getCheckedRadioButtonId());
        // The free-text field is only shown for the "other" option
        etFeedback.setVisibility(rb.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * With no option picked, it only shows a toast and the dialog stays open. With a pick, the
     * body is the typed text when the text field is on screen, and otherwise the label of the
     * chosen radio button.
     */
    private void onFeedbackSendClicked(Dialog dialog, EditText etFeedback, View v) {
        logEvent("dialog1-3star_sendbtn_clicked");
        if (optionSelected) {
            String body = etFeedback.isShown() ? etFeedback.getText().toString() : selectedOption.getText().toString();
            dialog.dismiss();
            MailHelper.sendEmail(getContext(), new String[]{"feedback@mail.example"}, "Feedback to Crown And Heart", body);
        } else {
            Toast.makeText(getContext(), getString(R.string.please_select), Toast.LENGTH_SHORT).show();
        }
    }

    private void onFeedbackLaterClicked(Dialog dialog, View v) {
        dialog.dismiss();
        logEvent("dialog1-3star_laterbtn_clicked");
    }

    /**
     * Each of these three methods passes one configured id to AdsController.showAd; showSplashAd
     * uses the native ad id.
     */
    public void showBannerAd() {
        AdsController.Companion.getInstance().showAd(AppConfig.bannerAdId);
    }

    public void showInterstitialAd() {
        AdsController.Companion.getInstance().showAd(AppConfig.interstitialAdId);
    }

    public void showSplashAd() {
        AdsController.Companion.getInstance().showAd(AppConfig.nativeAdId);
    }

    @Override
    public boolean onBackPressedSupport() {
        return this.presenter.onBackPressedSupport();
    }

    /**
     * Passes the fragment to presenter.start, which pushes it as a new screen.
     */
    public void setListener(ISupportFragment listener) {
        this.presenter.start(listener);
    }

    // The subclasses open and close screens under these names too.
    public void addFragment(ISupportFragment fragment) { setListener(fragment); }
    /**
     * openFragment, startFragment and doAction make the same start call as setListener, and
     * popFragment and pop both call closeFragment. replaceFragment passes false as the delegate's
     * addToBackStack flag.
     */
    public void openFragment(ISupportFragment fragment) { setListener(fragment); }
    public void startFragment(ISupportFragment fragment) { setListener(fragment); }
    public void popFragment() { closeFragment(); }
    public void replaceFragment(ISupportFragment fragment) { this.presenter.replaceFragment(fragment, false); }
    public void doAction(ISupportFragment fragment) { setListener(fragment); }
    public void pop() { closeFragment(); }
    public boolean canClick() { return isClickAllowed(); }
    public void showLoading(int title, int content) { showInfoDialog(title, content); }
    public void hideLoading() { dismissDialog(); }
    public void loadBanner(String id) { loadBannerAd(id); }
    /**
     * Gets the FirebaseAnalytics instance on every call and stores it in MainActivity's static
     * field, then logs name with an empty parameter Bundle. getContext must be non-null.
     */
    public void logEvent(String name) {
        MainActivity.analytics = FirebaseAnalytics.getInstance(getContext());
        MainActivity.analytics.logEvent(name, new Bundle());
    }

    /**
     * Accepts a click only if at least 1,000 ms have passed since the last accepted click from any
     * of the three checks. For example, after an accepted click at 5,000, a click at 5,600 is
     * refused and leaves lastClickTime unchanged, while one at 6,000 is accepted.
     */
    public boolean isMediumClickAllowed() {
        final long SECOND_CLICK_TIME_DELTA = 1_000;
        long clickTime = SystemClock.elapsedRealtime();
        if (clickTime - lastClickTime < SECOND_CLICK_TIME_DELTA) {
            return false;
        }
        lastClickTime = clickTime;
        return true;
    }
    /**
     * Same rule with a 2,000 ms window: after an accepted click at 10,000, a click at 11,999 is
     * refused and one at 12,000 is accepted.
     */
    public boolean isClickAllowed() {
        final long SECOND_CLICK_TIME_DELTA = 2_000;
        long clickTime = SystemClock.elapsedRealtime();
        if (clickTime - lastClickTime < SECOND_CLICK_TIME_DELTA) {
            return false;
        }
        lastClickTime = clickTime;
        return true;
    }

    /**
     * Uses a 300 ms window. Since lastClickTime is shared, this check also measures from a click
     * that isClickAllowed or isMediumClickAllowed just accepted.
     */
    public boolean isFastClickAllowed() {
        final long SECOND_CLICK_TIME_DELTA = 300;
        long clickTime = SystemClock.elapsedRealtime();
        if (clickTime - lastClickTime < SECOND_CLICK_TIME_DELTA) {
            return false;
        }
        lastClickTime = clickTime;
        return true;
    }
}
