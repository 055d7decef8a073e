/*
 * Binds MyLibraryFragment's eight view fields to its layout and routes clicks on the
 * ic_iap_gallery view to clickIAP. unbind clears those fields, detaches the listener and throws if
 * called twice. The constructor must receive the inflated fragment layout, since any missing or
 * wrongly typed id throws there.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skydoves.medal.MedalLayout;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class MyLibraryFragment_ViewBinding implements Unbinder {
  public MyLibraryFragment target;

  /**
   * Holds the gallery purchase icon only so unbind can remove its listener; the fragment has no
   * field for it.
   */
  public View iapGalleryView;

  @UiThread
  public MyLibraryFragment_ViewBinding(final MyLibraryFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'mRcvImage'", RecyclerView.class);
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.icGift = Utils.findRequiredViewAsType(source, R.id.ic_gift, "field 'icGift'", ImageView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.layoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
    target.emptyBox = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'emptyBox'", ImageView.class);
    target.btn_edit_now = Utils.findRequiredViewAsType(source, R.id.btn_edit_now, "field 'btn_edit_now'", Button.class);
    target.layoutAdGallery = Utils.findRequiredViewAsType(source, R.id.layout_ad_gallery, "field 'layoutAdGallery'", MedalLayout.class);
    // The view is needed only for its click, so there is no cast and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ic_iap_gallery, "method 'clickIAP'");
    iapGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickIAP();
      }
    });
  }

  @Override
  public void unbind() {
    MyLibraryFragment target = this.target;
    // A second unbind throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvImage = null;
    target.btnBack = null;
    target.icGift = null;
    target.imgGift = null;
    target.layoutGift = null;
    target.emptyBox = null;
    target.btn_edit_now = null;
    target.layoutAdGallery = null;

    // Removing the listener ends the listener's hold on the fragment, so a late tap cannot call
    // clickIAP after unbind.
    iapGalleryView.setOnClickListener(null);
    iapGalleryView = null;
  }
}
