/*
 * Wires StickerEditor2Fragment's clicks after MainFragment_ViewBinding has bound the shared views.
 * The constructor finds each required view and gives it a debouncing listener. unbind removes
 * those listeners and then calls the base unbind. It may run only once.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/**
 * ButterKnife binding of StickerEditor2Fragment: MainFragment's views, then the editor's own clicks
 * (onViewClicked for the panel buttons, clickCancelEditFrame for img_cancel_frame).
 */
public class StickerEditor2Fragment_ViewBinding extends MainFragment_ViewBinding {
  /**
   * Each id here is routed to onViewClicked. The layout must contain every id, or findRequiredView
   * throws while binding.
   */
  private static final int[] CLICK_IDS = {R.id.img_cancel_eraser_sticker, R.id.img_cancel_eye, R.id.img_cancel_filter,
      R.id.img_done_filter, R.id.img_cancel_opacity_sticker, R.id.img_cancel_water, R.id.img_change_water,
      R.id.img_done_eraser_sticker, R.id.img_done_opacity_sticker};

  private StickerEditor2Fragment editor;
  private View[] clickViews;
  private View cancelFrameView;

  @UiThread
  public StickerEditor2Fragment_ViewBinding(final StickerEditor2Fragment target, View source) {
    super(target, source);
    this.editor = target;
    clickViews = new View[CLICK_IDS.length];
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
    cancelFrameView = Utils.findRequiredView(source, R.id.img_cancel_frame, "method 'clickCancelEditFrame'");
    cancelFrameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancelEditFrame();
      }
    });
  }

  @Override
  public void unbind() {
    // editor doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (editor == null) throw new IllegalStateException("Bindings already cleared.");
    editor = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    cancelFrameView.setOnClickListener(null);
    cancelFrameView = null;
    // The base bindings are cleared last, after this class's own listeners.
    super.unbind();
  }
}
