/*
 * ButterKnife binding for PictureAdapter.ItemRecycleViewHolder. The constructor fills the holder's
 * five view fields from the row view by id, and unbind clears them again. The target is dropped on
 * the first unbind, so a second call throws IllegalStateException.
 */
package com.ralretia.heartandcrown.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class PictureAdapter$ItemRecycleViewHolder_ViewBinding implements Unbinder {
  public PictureAdapter.ItemRecycleViewHolder target;

  @UiThread
  public PictureAdapter$ItemRecycleViewHolder_ViewBinding(
      PictureAdapter.ItemRecycleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field text is used in that error message.
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.img_iap = Utils.findRequiredViewAsType(source, R.id.img_iap, "field 'img_iap'", ImageView.class);
    target.selected_overlay = Utils.findRequiredViewAsType(source, R.id.selected_overlay, "field 'selected_overlay'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the views can still be nulled; a
    // repeat call finds null and throws.
    PictureAdapter.ItemRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.img_thumb = null;
    target.img_iap = null;
    target.selected_overlay = null;
    target.tv_name = null;
    target.card_view = null;
  }
}
