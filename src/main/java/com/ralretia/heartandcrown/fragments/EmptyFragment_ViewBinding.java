/*
 * Binds EmptyFragment's layoutAds field to the LinearLayout with id layout_ads inside the given
 * view, and the constructor fails at once if that view is missing. unbind clears the field and
 * drops its reference to the fragment, and a second unbind throws IllegalStateException.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class EmptyFragment_ViewBinding implements Unbinder {
  public EmptyFragment target;

  @UiThread
  public EmptyFragment_ViewBinding(EmptyFragment target, View source) {
    this.target = target;

    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAds = null;
  }
}
