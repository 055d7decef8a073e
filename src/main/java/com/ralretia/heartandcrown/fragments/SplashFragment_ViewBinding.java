/*
 * Connects SplashFragment's splash_large view to its splashLarge field when ButterKnife.bind runs
 * in onCreateView. unbind clears it again and throws if it is called a second time.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class SplashFragment_ViewBinding implements Unbinder {
  public SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks splash_large or it is not an ImageView.
    target.splashLarge = Utils.findRequiredViewAsType(source, R.id.splash_large, "field 'splashLarge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashLarge = null;
  }
}
