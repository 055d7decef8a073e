package com.ralretia.heartandcrown.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.c_2;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class PictureAdapter$ItemRecycleViewHolder_ViewBinding implements Unbinder {
  public PictureAdapter.ItemRecycleViewHolder target;

  @UiThread
  public PictureAdapter$ItemRecycleViewHolder_ViewBinding(
      PictureAdapter.ItemRecycleViewHolder target, View source) {
    this.target = target;

    target.img_thumb = c_2.c(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.img_iap = c_2.c(source, R.id.img_iap, "field 'img_iap'", ImageView.class);
    target.selected_overlay = c_2.c(source, R.id.selected_overlay, "field 'selected_overlay'", ImageView.class);
    target.tv_name = c_2.c(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.card_view = c_2.c(source, R.id.card_view, "field 'card_view'", RelativeLayout.class);
  }
}
