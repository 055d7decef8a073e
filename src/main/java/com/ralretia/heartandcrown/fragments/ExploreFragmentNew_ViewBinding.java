/*
 * Binds ExploreFragmentNew's recyclerView and wires the img_back view to clickback through a
 * debouncing click listener; the constructor fails if either view is missing. unbind clears the
 * field and the listener, and throws IllegalStateException if called twice.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class ExploreFragmentNew_ViewBinding implements Unbinder {
  public ExploreFragmentNew target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View backClickView;

  @UiThread
  public ExploreFragmentNew_ViewBinding(final ExploreFragmentNew target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    backClickView = Utils.findRequiredView(source, R.id.img_back, "method 'clickback'");
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind hit the check above.
    this.target = null;

    target.recyclerView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
