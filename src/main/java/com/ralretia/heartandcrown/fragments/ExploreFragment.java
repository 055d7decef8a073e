/*
 * Shows a promo screen with two Glide-loaded images, a pulsing image and Facebook and Instagram
 * link buttons. ButterKnife binds the views in onViewCreated; touch scaling is then set on both
 * link buttons with this fragment as the handler, and a pulse animation starts half a second
 * later. Tapping the text image asks whether to open a Play Store listing, and the close image
 * leaves the screen.
 */
package com.ralretia.heartandcrown.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flyco.roundview.test.RoundTextView;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.base.common.listeners.ButtonTouchHandler;
import app.common.AppUtils;
import app.common.DialogHelper;

public class ExploreFragment extends BaseFragment implements ButtonTouchHandler {

    @BindView(R.id.img_univer)
    public ImageView img_univer;
    @BindView(R.id.img_text)
    public ImageView img_text;
    @BindView(R.id.txt_fb)
    public RoundTextView txt_fb;
    @BindView(R.id.txt_insta)
    public RoundTextView txt_insta;

    /**
     * Package name passed to AppUtils.openPlayStore when the user confirms the install dialog.
     */
    public final String appPackage = "com.ralretia.textonphoto.writeonphotos.phototexteditor";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the Glide loads and setScaleOnTouch calls, which use the bound
        // fields.
        ButterKnife.bind(this, view);

        Glide.with(this)
                .load(R.drawable.img_text)
                .into(img_text);
        Glide.with(this)
                .load(R.drawable.img_univer)
                .into(img_univer);
        AppUtils.setScaleOnTouch(txt_fb,this);
        AppUtils.setScaleOnTouch(txt_insta,this);
        // The Handler uses the current thread's looper, here the main thread, and after 500 ms
        // starts the pulse on img_text.
        new Handler().postDelayed(this::startPulseAnimation, 500);
    }

    @Override
    public void onSocialLinkTouch(View view, MotionEvent motionEvent) {
        // Only the two link ids act; a touch on any other view passed here is ignored.
        switch (view.getId()){
            case R.id.txt_fb:
                openFacebook();
                break;
            case R.id.txt_insta:
                openInstagram();
                break;
        }
    }

    @OnClick(R.id.img_text)
    public void clickText() {
        DialogHelper.getInstance().showTwoButtonDialog(
                getActivity(),
                R.string.text_install_text,
                R.string.yes,
                R.string.no,
                this::onInstallConfirm,
                (dialog, which) -> {
                }
        );
    }

    @OnClick(R.id.imageView)
    public void clickClose() {
        closeFragment();
    }


    private void startPulseAnimation() {
        // repeat(-1) makes the 600 ms pulse loop without end.
        YoYo.with(Techniques.Pulse)
                .duration(600)
                .repeat(-1)
                .playOn(img_text);
    }

    private void onInstallConfirm(DialogInterface dialog, int which) {
        AppUtils.openPlayStore(getContext(), appPackage);
    }

    public final void openInstagram() {
        AppUtils.openInstagram(getContext());
    }

    public final void openFacebook() {
        AppUtils.openFacebook(getContext());
    }

}
