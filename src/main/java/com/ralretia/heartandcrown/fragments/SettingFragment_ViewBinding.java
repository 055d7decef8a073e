/*
 * Connects SettingFragment's inflated layout to its fields and row handlers. The constructor runs
 * when ButterKnife.bind is called in onCreateView. It looks up each required id in source, assigns
 * the matching target field, and gives all eight layout_* rows a DebouncingOnClickListener that
 * forwards to onViewClicked2. The binding keeps its own references to those rows so that unbind
 * can detach their listeners. unbind nulls the target's fields and the row references; a second
 * call throws.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind; that null is what marks the bindings as already cleared.
   */
  public SettingFragment target;

  /**
   * The eight row references exist only so unbind can remove their click listeners. Most of these
   * rows are not fields on the fragment.
   */
  public View layoutRemoveAd;

  public View layoutInsta;

  public View layoutFb;

  public View layoutUpdate;

  public View layoutFeedback;

  public View layoutPolicy;

  public View layoutShare;

  public View layoutRate;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its message names the field, so a
    // removed view fails at bind time rather than later as a null field.
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnUpdate = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    // The AsType variant also casts the view; a view of a different class with this id makes
    // binding fail.
    target.btnFeedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btnFeedback'", TextView.class);
    target.btnPrivacy = Utils.findRequiredViewAsType(source, R.id.btn_privacy, "field 'btnPrivacy'", TextView.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'btnRate'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share_app, "field 'btnShare'", TextView.class);
    target.btnRemoveAds = Utils.findRequiredViewAsType(source, R.id.btn_remove_ads, "field 'btnRemoveAds'", TextView.class);
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
    target.img_remove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'img_remove'", ImageView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    // One lookup serves both the layout_remove_ad field and the onViewClicked2 click target, which
    // is why the description names both.
    view =
        Utils.findRequiredView(source, R.id.layout_remove_ad, "field 'layout_remove_ad' and method 'onViewClicked2'");
    target.layout_remove_ad = view;
    layoutRemoveAd = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread handles
    // its next message, so rapid taps reach onViewClicked2 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // view1 is bound as a field only and gets no listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // From here on the rows are click targets only; their views go into this binding's fields, not
    // the fragment's.
    view = Utils.findRequiredView(source, R.id.layout_insta, "method 'onViewClicked2'");
    layoutInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fb, "method 'onViewClicked2'");
    layoutFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'onViewClicked2'");
    layoutUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked2'");
    layoutFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "method 'onViewClicked2'");
    layoutPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked2'");
    layoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rate, "method 'onViewClicked2'");
    layoutRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind, or an unbind without a target, throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a destroyed view hierarchy.
    target.btnBack = null;
    target.btnUpdate = null;
    target.btnFeedback = null;
    target.btnPrivacy = null;
    target.btnRate = null;
    target.btnShare = null;
    target.btnRemoveAds = null;
    target.tvNameBar = null;
    target.img_remove = null;
    target.txt_version = null;
    target.layout_remove_ad = null;
    target.view1 = null;

    // Each listener is removed before its reference is dropped, so the rows can no longer call
    // back into the detached fragment.
    layoutRemoveAd.setOnClickListener(null);
    layoutRemoveAd = null;
    layoutInsta.setOnClickListener(null);
    layoutInsta = null;
    layoutFb.setOnClickListener(null);
    layoutFb = null;
    layoutUpdate.setOnClickListener(null);
    layoutUpdate = null;
    layoutFeedback.setOnClickListener(null);
    layoutFeedback = null;
    layoutPolicy.setOnClickListener(null);
    layoutPolicy = null;
    layoutShare.setOnClickListener(null);
    layoutShare = null;
    layoutRate.setOnClickListener(null);
    layoutRate = null;
  }
}
