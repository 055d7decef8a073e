/*
 * Connects HomeFragment to its layout for ButterKnife. The constructor runs when
 * HomeFragment.onCreateView calls ButterKnife.bind; it looks up each view by id, casts it to its
 * field type and stores it on the fragment. It also installs debounced click listeners that call
 * clickPremium and clickStore, and keeps those two views so unbind can detach them. unbind
 * reverses all of this and sets every bound field to null, which is why HomeFragment callbacks
 * null-check layoutAds.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target marks the binding as already released.
     */
    public HomeFragment target;
    /**
     * Kept so that unbind can remove the click listener installed on img_premium; storeView does
     * the same for img_store.
     */
    public View premiumView;
    public View storeView;

    /**
     * Each findRequired call fails with an exception carrying the quoted description when the id
     * is absent from the layout, and the AsType forms also check the view's class. A layout edit
     * that drops or retypes a view therefore breaks during onCreateView rather than at first use.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.imgBannerCross = Utils.findRequiredViewAsType(source, R.id.img_banner_cross, "field 'imgBannerCross'", ShapedImageView.class);
        target.imgIconCross = Utils.findRequiredViewAsType(source, R.id.img_icon_cross, "field 'imgIconCross'", ImageView.class);
        target.txtNameCross = Utils.findRequiredViewAsType(source, R.id.txt_name_cross, "field 'txtNameCross'", TextView.class);
        target.btnEdit = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
        target.btnImageSaved = Utils.findRequiredView(source, R.id.btn_image_saved, "field 'btnImageSaved'");
        target.btnCamera = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera'");
        target.btnSetting = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
        target.fragmentStart = Utils.findRequiredViewAsType(source, R.id.fragment_start, "field 'fragmentStart'", ConstraintLayout.class);
        target.buttonUnlock = Utils.findRequiredViewAsType(source, R.id.button_unlock, "field 'buttonUnlock'", Button.class);
        target.tvSpan = Utils.findRequiredViewAsType(source, R.id.tv_span, "field 'tvSpan'", TextView.class);
        target.ratingbarApp = Utils.findRequiredViewAsType(source, R.id.ratingbar_app, "field 'ratingbarApp'", RatingBar.class);
        target.tvRateNowHome = Utils.findRequiredViewAsType(source, R.id.tv_rate_now_home, "field 'tvRateNowHome'", TextView.class);
        target.layout_cross = Utils.findRequiredView(source, R.id.layout_cross, "field 'layout_cross'");
        target.layout_tran = Utils.findRequiredView(source, R.id.layout_tran, "field 'layout_tran'");
        target.card_3 = Utils.findRequiredView(source, R.id.card_3, "field 'card_3'");
        target.img_cancel_intro_3 = Utils.findRequiredViewAsType(source, R.id.img_cancel_intro_3, "field 'img_cancel_intro_3'", ImageView.class);
        // The field txt_try_now_2 is bound to the view id txt_try_now.
        target.txt_try_now_2 = Utils.findRequiredViewAsType(source, R.id.txt_try_now, "field 'txt_try_now_2'", TextView.class);

        // One lookup serves both the img_premium field and the clickPremium binding, as the
        // description string states.
        View premiumView = Utils.findRequiredView(source, R.id.img_premium, "field 'img_premium' and method 'clickPremium'");
        target.img_premium = Utils.castView(premiumView, R.id.img_premium, "field 'img_premium'", ImageView.class);
        this.premiumView = premiumView;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a fast double tap calls
        // clickPremium once.
        premiumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPremium();
            }
        });

        target.img_banner_3 = Utils.findRequiredViewAsType(source, R.id.img_banner_3, "field 'img_banner_3'", ImageView.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", LinearLayout.class);
        target.tagLayoutUniver = Utils.findRequiredViewAsType(source, R.id.tag_layout_univer, "field 'tagLayoutUniver'", TextView.class);
        target.LayoutUniver = Utils.findRequiredViewAsType(source, R.id.layout_univer, "field 'LayoutUniver'", ConstraintLayout.class);
        target.btn_explore = Utils.findRequiredViewAsType(source, R.id.btn_explore, "field 'btn_explore'", TextView.class);
        target.img_text_halo = Utils.findRequiredViewAsType(source, R.id.img_text_halo, "field 'img_text_halo'", ImageView.class);
        // Several fields differ from their ids: btn_premium is button2, view_premium is
        // linearLayout4 and view_rate is cs2.
        target.btn_premium = Utils.findRequiredView(source, R.id.button2, "field 'btn_premium'");
        target.view_premium = Utils.findRequiredView(source, R.id.linearLayout4, "field 'view_premium'");

        // Same pattern as img_premium: one lookup gives both the field and the clickStore
        // listener.
        View storeView = Utils.findRequiredView(source, R.id.img_store, "field 'img_store' and method 'clickStore'");
        target.img_store = storeView;
        this.storeView = storeView;
        storeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStore();
            }
        });

        target.img_univer = Utils.findRequiredViewAsType(source, R.id.img_univer, "field 'img_univer'", ImageView.class);
        target.btn_explore_univer = Utils.findRequiredView(source, R.id.btn_explore_univer, "field 'btn_explore_univer'");
        target.banner_home_explore = Utils.findRequiredViewAsType(source, R.id.banner_home_explore, "field 'banner_home_explore'", Banner.class);
        target.banner_home_premium = Utils.findRequiredViewAsType(source, R.id.banner_home_premium, "field 'banner_home_premium'", Banner.class);
        target.view_rate = Utils.findRequiredView(source, R.id.cs2, "field 'view_rate'");
        target.img_gift_new = Utils.findRequiredView(source, R.id.img_gift_new, "field 'img_gift_new'");
        target.img_pine = Utils.findRequiredViewAsType(source, R.id.img_pine, "field 'img_pine'", ImageView.class);
        target.img_pine_2 = Utils.findRequiredViewAsType(source, R.id.img_pine_2, "field 'img_pine_2'", ImageView.class);
        target.img_pine_3 = Utils.findRequiredViewAsType(source, R.id.img_pine_3, "field 'img_pine_3'", ImageView.class);
    }

  /**
   * Can run only once; a second call finds target null and throws IllegalStateException. target is
   * cleared before the fields, so the binding no longer refers to the fragment.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBannerCross = null;
    target.imgIconCross = null;
    target.txtNameCross = null;
    target.btnEdit = null;
    target.btnImageSaved = null;
    target.btnCamera = null;
    target.btnSetting = null;
    target.fragmentStart = null;
    target.buttonUnlock = null;
    target.tvSpan = null;
    target.ratingbarApp = null;
    target.tvRateNowHome = null;
    target.layout_cross = null;
    target.layout_tran = null;
    target.card_3 = null;
    target.img_cancel_intro_3 = null;
    target.txt_try_now_2 = null;
    target.img_premium = null;
    target.img_banner_3 = null;
    target.layoutAds = null;
    target.tagLayoutUniver = null;
    target.LayoutUniver = null;
    target.btn_explore = null;
    target.img_text_halo = null;
    target.btn_premium = null;
    target.view_premium = null;
    target.img_store = null;
    target.img_univer = null;
    target.btn_explore_univer = null;
    target.banner_home_explore = null;
    target.banner_home_premium = null;
    target.view_rate = null;
    target.img_gift_new = null;
    target.img_pine = null;
    target.img_pine_2 = null;
    target.img_pine_3 = null;

    // After the listeners are removed, the premium and store views no longer call into the unbound
    // fragment.
    premiumView.setOnClickListener(null);
    premiumView = null;
    storeView.setOnClickListener(null);
    storeView = null;
  }
}
