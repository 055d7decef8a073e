package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.skydoves.medal.MedalLayout;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class MyLibraryFragment_ViewBinding implements Unbinder {
  public MyLibraryFragment target;

  public View iapGalleryView;

  @UiThread
  public MyLibraryFragment_ViewBinding(final MyLibraryFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvImage = c_2.c(source, R.id.rcv_image, "field 'mRcvImage'", RecyclerView.class);
    target.btnBack = c_2.b(source, R.id.btn_back, "field 'btnBack'");
    target.icGift = c_2.c(source, R.id.ic_gift, "field 'icGift'", ImageView.class);
    target.imgGift = c_2.c(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.layoutGift = c_2.c(source, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
    target.emptyBox = c_2.c(source, R.id.empty_box, "field 'emptyBox'", ImageView.class);
    target.btn_edit_now = c_2.c(source, R.id.btn_edit_now, "field 'btn_edit_now'", Button.class);
    target.layoutAdGallery = c_2.c(source, R.id.layout_ad_gallery, "field 'layoutAdGallery'", MedalLayout.class);
    // ic_iap_gallery has no field on the fragment; the view is kept only here, in iapGalleryView.
    view = c_2.b(source, R.id.ic_iap_gallery, "method 'clickIAP'");
    iapGalleryView = view;
    // A tap calls clickIAP; the clicked view is not passed on.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.clickIAP();
      }
    });
  }
}
