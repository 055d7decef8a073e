/*
 * Binds the view fields of a MainFragment to the views of its inflated layout, hooks up two click
 * handlers, and undoes both on request. The constructor looks up each field by resource id in the
 * source view, checking its type where a concrete class is expected. It keeps the two click-wired
 * views in its own fields so unbind can reach them later. unbind nulls every field on the fragment
 * and detaches both listeners, so the fragment keeps no references into the old view tree. The
 * constructor needs the inflated layout, and unbind may be called only once per instance.
 */
package com.ralretia.heartandcrown.fragments;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ralretia.heartandcrown.customview.DrawEffect;
import com.ralretia.heartandcrown.customview.TabTranIndicator;
import com.ralretia.heartandcrown.customview.TabTranIndicator2;
import com.ralretia.heartandcrown.customview.frames.FrameView;
import com.ralretia.heartandcrown.customview.frames.colageImage.ManagerCollage;
import com.ralretia.heartandcrown.stickereditor.CanvasLayout;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates it can release every binding through the
 * single unbind call once the fragment's view is torn down.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set in the constructor and cleared to null by
   * unbind, which also makes it the flag that detects a second unbind.
   */
  public MainFragment target;

  /**
   * Kept so unbind can remove the click listener set on the sticker exit button; it holds the same
   * view that is stored in img_exit_sticker.
   */
  public View exitStickerView;

  /**
   * Kept for the same reason for the frame done button, which is also stored in img_done_frame.
   */
  public View doneFrameView;

  /**
   * Must be created on the main thread because it reads views and attaches listeners. Every lookup
   * is made against source, so source must be the root of the layout holding all these ids, or the
   * first missing one throws.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for the two views that get both a field and a click listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // absent or the view has another type, it throws IllegalStateException with the quoted field
    // text in the message. A layout change that drops or retypes a view therefore fails here
    // rather than later with a null.
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.tabTypeSticker = Utils.findRequiredViewAsType(source, R.id.tab_type_sticker, "field 'tabTypeSticker'", TabLayout.class);
    target.layoutEditor = Utils.findRequiredViewAsType(source, R.id.layout_editor, "field 'layoutEditor'", RelativeLayout.class);
    target.canvasLayout = Utils.findRequiredViewAsType(source, R.id.canvas_layout, "field 'canvasLayout'", CanvasLayout.class);
    target.alphaSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'alphaSeekBar'", SeekBar.class);
    target.rcvListFilter = Utils.findRequiredViewAsType(source, R.id.rcv_list_filter, "field 'rcvListFilter'", RecyclerView.class);
    // findRequiredView does the same lookup without a cast, so fields bound this way are typed as
    // plain View and only need to exist.
    target.btnPreview = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview'");
    target.barAdjust = Utils.findRequiredViewAsType(source, R.id.bar_adjust, "field 'barAdjust'", RelativeLayout.class);
    target.seekBarAdjust = Utils.findRequiredViewAsType(source, R.id.seek_bar_adjust, "field 'seekBarAdjust'", SeekBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    // The field name does not follow the id: imgPreview is the view with id crop_view. It is a
    // separate CropImageView from crop_imageview, which is bound further down.
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'imgPreview'", CropImageView.class);
    target.tvValOpacity = Utils.findRequiredViewAsType(source, R.id.tv_val_opacity, "field 'tvValOpacity'", TextView.class);
    target.viewpager_sticker = Utils.findRequiredViewAsType(source, R.id.viewpager_sticker, "field 'viewpager_sticker'", ViewPager2.class);
    target.layout_filter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layout_filter'", LinearLayout.class);
    target.img_undo = Utils.findRequiredViewAsType(source, R.id.img_undo, "field 'img_undo'", ImageView.class);
    target.img_redu = Utils.findRequiredViewAsType(source, R.id.img_redu, "field 'img_redu'", ImageView.class);
    target.botNav = Utils.findRequiredViewAsType(source, R.id.bot_nav, "field 'botNav'", BottomNavigationView.class);
    target.crop_imageview = Utils.findRequiredViewAsType(source, R.id.crop_imageview, "field 'crop_imageview'", CropImageView.class);
    target.seekbar_filter = Utils.findRequiredViewAsType(source, R.id.seekbar_filter, "field 'seekbar_filter'", SeekBar.class);
    target.layout_save_image = Utils.findRequiredViewAsType(source, R.id.layout_save_image, "field 'layout_save_image'", RelativeLayout.class);
    target.layout_opacity_sticker = Utils.findRequiredView(source, R.id.layout_opacity_sticker, "field 'layout_opacity_sticker'");
    target.layout_eraser_sticker = Utils.findRequiredView(source, R.id.layout_eraser_sticker, "field 'layout_eraser_sticker'");
    target.layout_refresh_sticker = Utils.findRequiredView(source, R.id.layout_refresh_sticker, "field 'layout_refresh_sticker'");
    target.view_opacity_sticker = Utils.findRequiredView(source, R.id.view_opacity_sticker, "field 'view_opacity_sticker'");
    target.view_eraser_sticker = Utils.findRequiredView(source, R.id.view_eraser_sticker, "field 'view_eraser_sticker'");
    target.view_edit_eraser = Utils.findRequiredView(source, R.id.view_edit_eraser, "field 'view_edit_eraser'");
    target.seekbar_size_eraser = Utils.findRequiredViewAsType(source, R.id.seekbar_size_eraser, "field 'seekbar_size_eraser'", SeekBar.class);
    target.seekbar_opacity_eraser = Utils.findRequiredViewAsType(source, R.id.seekbar_opacity_eraser, "field 'seekbar_opacity_eraser'", SeekBar.class);
    target.txt_value_size = Utils.findRequiredViewAsType(source, R.id.txt_value_size, "field 'txt_value_size'", TextView.class);
    target.txt_value_opacity = Utils.findRequiredViewAsType(source, R.id.txt_value_opacity, "field 'txt_value_opacity'", TextView.class);
    target.layout_add_sticker = Utils.findRequiredView(source, R.id.layout_add_sticker, "field 'layout_add_sticker'");
    // The view is looked up once and then used both for the field and for the listener. The
    // message names both, so a missing view reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.img_exit_sticker, "field 'img_exit_sticker' and method 'clickCancelAddSticker'");
    // castView checks the already found view against ImageView and throws the same kind of error
    // if it does not match.
    target.img_exit_sticker = Utils.castView(view, R.id.img_exit_sticker, "field 'img_exit_sticker'", ImageView.class);
    // Stored before the listener is attached, so unbind has the exact view instance to clear.
    exitStickerView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released on the main thread, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the final constructor parameter, not the field. The listener would
        // therefore still reach the fragment after unbind nulls this.target, which is why unbind
        // removes it.
        target.clickCancelAddSticker();
      }
    });
    target.layout_frame = Utils.findRequiredView(source, R.id.layout_frame, "field 'layout_frame'");
    target.txt_love = Utils.findRequiredViewAsType(source, R.id.txt_love, "field 'txt_love'", TextView.class);
    target.txt_valentine = Utils.findRequiredViewAsType(source, R.id.txt_valentine, "field 'txt_valentine'", RelativeLayout.class);
    target.txt_valentine2 = Utils.findRequiredViewAsType(source, R.id.txt_valentine2, "field 'txt_valentine2'", TextView.class);
    target.img_cancel_frame = Utils.findRequiredViewAsType(source, R.id.img_cancel_frame, "field 'img_cancel_frame'", ImageView.class);
    // Same pattern as the exit sticker button: one lookup feeds the field, the stored view and the
    // click handler for clickDoneEditFrame.
    view = Utils.findRequiredView(source, R.id.img_done_frame, "field 'img_done_frame' and method 'clickDoneEditFrame'");
    target.img_done_frame = Utils.castView(view, R.id.img_done_frame, "field 'img_done_frame'", ImageView.class);
    doneFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Of the frame controls, only this done button gets a listener from this class;
        // img_cancel_frame is bound as a field only.
        target.clickDoneEditFrame();
      }
    });
    target.seekbar_opacity_frame = Utils.findRequiredViewAsType(source, R.id.seekbar_opacity_frame, "field 'seekbar_opacity_frame'", SeekBar.class);
    target.recycle_frame = Utils.findRequiredViewAsType(source, R.id.recycle_frame, "field 'recycle_frame'", RecyclerView.class);
    target.managerCollage = Utils.findRequiredViewAsType(source, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
    // frameView maps to the id frame. Field names are kept exactly as the fragment declares them,
    // so tracing a field to the layout needs the id, not the field name.
    target.frameView = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameView'", FrameView.class);
    target.viewBackgroundCollage = Utils.findRequiredViewAsType(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    target.img_cancel_water = Utils.findRequiredView(source, R.id.img_cancel_water, "field 'img_cancel_water'");
    target.img_change_water = Utils.findRequiredView(source, R.id.img_change_water, "field 'img_change_water'");
    target.view_opacity_effect_new = Utils.findRequiredView(source, R.id.view_opacity_effect_new, "field 'view_opacity_effect_new'");
    target.seekbar_opacity_effect = Utils.findRequiredViewAsType(source, R.id.seekbar_opacity_effect, "field 'seekbar_opacity_effect'", SeekBar.class);
    target.tv_percent_effect = Utils.findRequiredViewAsType(source, R.id.tv_percent_effect, "field 'tv_percent_effect'", TextView.class);
    target.img_preview_2 = Utils.findRequiredViewAsType(source, R.id.img_preview_2, "field 'img_preview_2'", ImageView.class);
    target.view_edit_main = Utils.findRequiredView(source, R.id.view_edit_main, "field 'view_edit_main'");
    target.img_water_2 = Utils.findRequiredViewAsType(source, R.id.img_water_2, "field 'img_water_2'", ImageView.class);
    target.view_preview = Utils.findRequiredView(source, R.id.view_preview, "field 'view_preview'");
    // A Guideline is a ConstraintLayout helper view, so it is bound like any other view and must
    // exist in the layout.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.img_draw_effect = Utils.findRequiredViewAsType(source, R.id.img_draw_effect, "field 'img_draw_effect'", DrawEffect.class);
    target.layout_toolbar_unlock = Utils.findRequiredView(source, R.id.layout_toolbar_unlock, "field 'layout_toolbar_unlock'");
    target.view_unlock_premium = Utils.findRequiredView(source, R.id.view_unlock_premium, "field 'view_unlock_premium'");
    target.view_watch_video = Utils.findRequiredView(source, R.id.view_watch_video, "field 'view_watch_video'");
    target.rcv_main_edit = Utils.findRequiredViewAsType(source, R.id.rcv_main_edit, "field 'rcv_main_edit'", RecyclerView.class);
    target.rcv_adjustment = Utils.findRequiredViewAsType(source, R.id.rcv_adjustment, "field 'rcv_adjustment'", RecyclerView.class);
    target.view_adjustment = Utils.findRequiredView(source, R.id.view_adjustment, "field 'view_adjustment'");
    target.txt_cancel_new = Utils.findRequiredViewAsType(source, R.id.txt_cancel_new, "field 'txt_cancel_new'", TextView.class);
    target.txt_ok_new = Utils.findRequiredViewAsType(source, R.id.txt_ok_new, "field 'txt_ok_new'", TextView.class);
    target.img_back_new = Utils.findRequiredViewAsType(source, R.id.img_back_new, "field 'img_back_new'", ImageView.class);
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", ImageView.class);
    target.layout_dismiss = Utils.findRequiredViewAsType(source, R.id.layout_dismiss, "field 'layout_dismiss'", RelativeLayout.class);
    target.tabTran = Utils.findRequiredViewAsType(source, R.id.tab_layout_tran, "field 'tabTran'", TabTranIndicator.class);
    target.bottom_tranform = Utils.findRequiredViewAsType(source, R.id.bottom_tranform, "field 'bottom_tranform'", BottomNavigationView.class);
    target.img_cancel_new = Utils.findRequiredViewAsType(source, R.id.img_cancel_new, "field 'img_cancel_new'", ImageView.class);
    target.img_done_new = Utils.findRequiredViewAsType(source, R.id.img_done_new, "field 'img_done_new'", ImageView.class);
    target.view_opacity_frame = Utils.findRequiredView(source, R.id.view_opacity_frame, "field 'view_opacity_frame'");
    target.view_cate_frame = Utils.findRequiredView(source, R.id.view_cate_frame, "field 'view_cate_frame'");
    target.img_bg_dimond = Utils.findRequiredViewAsType(source, R.id.img_bg_dimond, "field 'img_bg_dimond'", ImageView.class);
    target.view_opacity_filter = Utils.findRequiredView(source, R.id.view_opacity_filter, "field 'view_opacity_filter'");
    // The SurfaceFitView field is found under the id render_view. It is a different view from the
    // GLSurfaceView bound to surfaceView below.
    target.surfaceFitView = Utils.findRequiredViewAsType(source, R.id.render_view, "field 'surfaceFitView'", SurfaceFitView.class);
    target.view_effect_new = Utils.findRequiredView(source, R.id.view_effect_new, "field 'view_effect_new'");
    target.recycle_effect_new = Utils.findRequiredViewAsType(source, R.id.recycle_effect_new, "field 'recycle_effect_new'", RecyclerView.class);
    target.view_overlay_new = Utils.findRequiredView(source, R.id.view_overlay_new, "field 'view_overlay_new'");
    target.tab_layout_overlay = Utils.findRequiredViewAsType(source, R.id.tab_layout_overlay, "field 'tab_layout_overlay'", TabTranIndicator2.class);
    target.rcv_list_overlay = Utils.findRequiredViewAsType(source, R.id.rcv_list_overlay, "field 'rcv_list_overlay'", RecyclerView.class);
    target.img_water = Utils.findRequiredViewAsType(source, R.id.img_water, "field 'img_water'", ImageView.class);
    target.view_list_sticker = Utils.findRequiredView(source, R.id.view_list_sticker, "field 'view_list_sticker'");
    target.view_edit_overlay = Utils.findRequiredView(source, R.id.view_edit_overlay, "field 'view_edit_overlay'");
    target.view_blend = Utils.findRequiredView(source, R.id.view_blend, "field 'view_blend'");
    target.view_opacity_overlay = Utils.findRequiredView(source, R.id.view_opacity_overlay, "field 'view_opacity_overlay'");
    // surfaceView is a plain GLSurfaceView found by the id surfaceView.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", GLSurfaceView.class);
    target.view_list_overlay = Utils.findRequiredView(source, R.id.view_list_overlay, "field 'view_list_overlay'");
    target.layout_opacity_overlay = Utils.findRequiredView(source, R.id.layout_opacity_overlay, "field 'layout_opacity_overlay'");
    target.seekbar_opacity_overlay = Utils.findRequiredViewAsType(source, R.id.seekbar_opacity_overlay, "field 'seekbar_opacity_overlay'", SeekBar.class);
    target.layout_blend_overlay = Utils.findRequiredView(source, R.id.layout_blend_overlay, "field 'layout_blend_overlay'");
    target.tablayout_blend_overlay = Utils.findRequiredViewAsType(source, R.id.tablayout_blend_overlay, "field 'tablayout_blend_overlay'", TabTranIndicator.class);
    target.tablayout_effect = Utils.findRequiredViewAsType(source, R.id.tablayout_effect, "field 'tablayout_effect'", TabTranIndicator.class);
    target.view_list_effect = Utils.findRequiredView(source, R.id.view_list_effect, "field 'view_list_effect'");
    target.view_water = Utils.findRequiredView(source, R.id.view_water, "field 'view_water'");
    target.img_eye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'img_eye'", ImageView.class);
    target.view_eye_1 = Utils.findRequiredView(source, R.id.view_eye_1, "field 'view_eye_1'");
    target.view_eye_2 = Utils.findRequiredView(source, R.id.view_eye_2, "field 'view_eye_2'");
    target.img_cancel_eye = Utils.findRequiredViewAsType(source, R.id.img_cancel_eye, "field 'img_cancel_eye'", ImageView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.img_undo_sticker = Utils.findRequiredViewAsType(source, R.id.img_undo_sticker, "field 'img_undo_sticker'", ImageView.class);
    target.img_redu_sticker = Utils.findRequiredViewAsType(source, R.id.img_redu_sticker, "field 'img_redu_sticker'", ImageView.class);
    // mSwipeRefreshOverlay is bound from the id mSwipeRefreshLayout. Both swipe layouts are
    // required, so removing either from the layout makes the constructor throw.
    target.mSwipeRefreshOverlay = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshOverlay'", SwipeRefreshLayout.class);
    // The last lookup; a view added to the fragment needs a line here and a matching null in
    // unbind.
    target.swipe_sticker = Utils.findRequiredViewAsType(source, R.id.swipe_sticker, "field 'swipe_sticker'", SwipeRefreshLayout.class);
  }

  /**
   * Releases the fragment's references to its views so the old view tree can be collected once the
   * fragment's view is destroyed. Only the fields are nulled; the views and the layout themselves
   * are not touched.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, which
    // exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    // Every field set in the constructor is cleared here in the same order. A field added to the
    // constructor without a matching line here would leave the fragment holding a stale view after
    // unbind.
    target.imgEdit = null;
    target.tabTypeSticker = null;
    target.layoutEditor = null;
    target.canvasLayout = null;
    target.alphaSeekBar = null;
    target.rcvListFilter = null;
    target.btnPreview = null;
    target.barAdjust = null;
    target.seekBarAdjust = null;
    target.tvPercent = null;
    target.imgPreview = null;
    target.tvValOpacity = null;
    target.viewpager_sticker = null;
    target.layout_filter = null;
    target.img_undo = null;
    target.img_redu = null;
    target.botNav = null;
    target.crop_imageview = null;
    target.seekbar_filter = null;
    target.layout_save_image = null;
    target.layout_opacity_sticker = null;
    target.layout_eraser_sticker = null;
    target.layout_refresh_sticker = null;
    target.view_opacity_sticker = null;
    target.view_eraser_sticker = null;
    target.view_edit_eraser = null;
    target.seekbar_size_eraser = null;
    target.seekbar_opacity_eraser = null;
    target.txt_value_size = null;
    target.txt_value_opacity = null;
    target.layout_add_sticker = null;
    target.img_exit_sticker = null;
    target.layout_frame = null;
    target.txt_love = null;
    target.txt_valentine = null;
    target.txt_valentine2 = null;
    target.img_cancel_frame = null;
    target.img_done_frame = null;
    target.seekbar_opacity_frame = null;
    target.recycle_frame = null;
    target.managerCollage = null;
    target.frameView = null;
    target.viewBackgroundCollage = null;
    target.img_cancel_water = null;
    target.img_change_water = null;
    target.view_opacity_effect_new = null;
    target.seekbar_opacity_effect = null;
    target.tv_percent_effect = null;
    target.img_preview_2 = null;
    target.view_edit_main = null;
    target.img_water_2 = null;
    target.view_preview = null;
    target.guideline = null;
    target.img_draw_effect = null;
    target.layout_toolbar_unlock = null;
    target.view_unlock_premium = null;
    target.view_watch_video = null;
    target.rcv_main_edit = null;
    target.rcv_adjustment = null;
    target.view_adjustment = null;
    target.txt_cancel_new = null;
    target.txt_ok_new = null;
    target.img_back_new = null;
    target.img_save = null;
    target.layout_dismiss = null;
    target.tabTran = null;
    target.bottom_tranform = null;
    target.img_cancel_new = null;
    target.img_done_new = null;
    target.view_opacity_frame = null;
    target.view_cate_frame = null;
    target.img_bg_dimond = null;
    target.view_opacity_filter = null;
    target.surfaceFitView = null;
    target.view_effect_new = null;
    target.recycle_effect_new = null;
    target.view_overlay_new = null;
    target.tab_layout_overlay = null;
    target.rcv_list_overlay = null;
    target.img_water = null;
    target.view_list_sticker = null;
    target.view_edit_overlay = null;
    target.view_blend = null;
    target.view_opacity_overlay = null;
    target.surfaceView = null;
    target.view_list_overlay = null;
    target.layout_opacity_overlay = null;
    target.seekbar_opacity_overlay = null;
    target.layout_blend_overlay = null;
    target.tablayout_blend_overlay = null;
    target.tablayout_effect = null;
    target.view_list_effect = null;
    target.view_water = null;
    target.img_eye = null;
    target.view_eye_1 = null;
    target.view_eye_2 = null;
    target.img_cancel_eye = null;
    target.view_bottom = null;
    target.img_undo_sticker = null;
    target.img_redu_sticker = null;
    target.mSwipeRefreshOverlay = null;
    target.swipe_sticker = null;

    // Listeners are removed last. Each anonymous listener holds the fragment, so leaving one
    // attached would let the view tree keep the fragment reachable and let a click reach a
    // fragment whose fields are null.
    exitStickerView.setOnClickListener(null);
    exitStickerView = null;
    // Does the same for the frame done button. After this, both stored views are dropped and the
    // binder holds nothing.
    doneFrameView.setOnClickListener(null);
    doneFrameView = null;
  }
}
