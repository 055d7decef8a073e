/*
 * Connects ExploreFragment's four view fields to the given layout and routes clicks on img_text
 * and imageView to clickText and clickClose through debouncing listeners. Each required view must
 * exist or the constructor fails. unbind reverses this by nulling the fields and removing both
 * listeners, and it throws IllegalStateException if the bindings were already cleared.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.test.RoundTextView;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  public ExploreFragment target;

  public View textClickView;

  public View closeClickView;

  @UiThread
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    View view;
    // img_text is looked up once and serves both as the field and as the click target, so its
    // error message names both.
    view = Utils.findRequiredView(source, R.id.img_text, "field 'img_text' and method 'clickText'");
    target.img_text = Utils.castView(view, R.id.img_text, "field 'img_text'", ImageView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickText();
      }
    });
    target.img_univer = Utils.findRequiredViewAsType(source, R.id.img_univer, "field 'img_univer'", ImageView.class);
    target.txt_fb = Utils.findRequiredViewAsType(source, R.id.txt_fb, "field 'txt_fb'", RoundTextView.class);
    target.txt_insta = Utils.findRequiredViewAsType(source, R.id.txt_insta, "field 'txt_insta'", RoundTextView.class);
    // imageView has no field here; it is only kept in closeClickView for its click listener.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'clickClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_text = null;
    target.img_univer = null;
    target.txt_fb = null;
    target.txt_insta = null;

    // Listeners are removed so the views no longer reference the target after unbinding.
    textClickView.setOnClickListener(null);
    textClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
