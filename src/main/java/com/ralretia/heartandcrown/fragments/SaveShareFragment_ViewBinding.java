/*
 * Binds SaveShareFragment's views. The constructor looks up each required view, assigns the
 * fragment fields and attaches debouncing click listeners, and unbind clears them. The ad gallery,
 * the premium icon and the back button all call onViewClicked(View), which switches on the view
 * id. The image layout opens the full-size preview through onViewClicked2, and the cancel icon
 * closes it through the no-argument onViewClicked.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.test.RoundLinearLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.skydoves.medal.MedalLayout;
import com.skydoves.transformationlayout.TransformationLayout;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class SaveShareFragment_ViewBinding implements Unbinder {

	/**
	 * Null after unbind; a second unbind then throws.
	 */
	public SaveShareFragment target;

	/**
	 * This field and the four below keep the views that carry click listeners, so that unbind can
	 * remove them.
	 */
	public View adGalleryView;

	public View premiumView;

	public View transformationView;

	public View backView;

	public View cancelView;

	@UiThread
	public SaveShareFragment_ViewBinding(final SaveShareFragment target, View source) {
		this.target = target;

		// Each findRequired call throws when the id is missing from the inflated layout; the
		// quoted field and method names appear in that error.
		target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
		target.viewShare = Utils.findRequiredViewAsType(source, R.id.view_share, "field 'viewShare'", RoundLinearLayout.class
		);
		target.viewSave = Utils.findRequiredViewAsType(source, R.id.view_save, "field 'viewSave'", RoundLinearLayout.class
		);
		// Using findRequiredView and then castView lets one lookup serve both the field and the
		// click listener.
		adGalleryView = Utils.findRequiredView(source, R.id.layout_ad_gallery, "field 'layoutAdGallery' and method 'onViewClicked'");
		target.layoutAdGallery = Utils.castView(adGalleryView, R.id.layout_ad_gallery, "field 'layoutAdGallery'", MedalLayout.class
		);
		adGalleryView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", LinearLayout.class
		);
		premiumView = Utils.findRequiredView(source, R.id.img_premium, "field 'img_premium' and method 'onViewClicked'");
		target.img_premium = Utils.castView(premiumView, R.id.img_premium, "field 'img_premium'", ImageView.class
		);
		premiumView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.img_save_2 = Utils.findRequiredViewAsType(source, R.id.img_save_2, "field 'img_save_2'", PhotoView.class
		);
		transformationView = Utils.findRequiredView(source, R.id.transformationLayout, "field 'transformationLayout' and method 'onViewClicked2'");
		target.transformationLayout = Utils.castView(transformationView, R.id.transformationLayout, "field 'transformationLayout'", TransformationLayout.class);
		transformationView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked2();
			}
		});
		// Bound as a plain View with no listener; the fragment toggles its visibility.
		target.view_image = Utils.findRequiredView(source, R.id.view_image, "field 'view_image'");
		// Neither btn_back nor img_cancel has a fragment field; each is bound only for its
		// listener.
		backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		this.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The cancel icon calls the no-argument overload, which hides the preview instead of going
		// through the id switch.
		cancelView = Utils.findRequiredView(source, R.id.img_cancel, "method 'onViewClicked'");
		this.cancelView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SaveShareFragment target = this.target;
		// Guards against a second unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgSave = null;
		target.viewShare = null;
		target.viewSave = null;
		target.layoutAdGallery = null;
		target.layoutAds = null;
		target.img_premium = null;
		target.img_save_2 = null;
		target.transformationLayout = null;
		target.view_image = null;

		// Removing each listener ends the anonymous class's reference to the fragment; the view
		// fields are then cleared.
		adGalleryView.setOnClickListener(null);
		adGalleryView = null;

		premiumView.setOnClickListener(null);
		premiumView = null;

		transformationView.setOnClickListener(null);
		transformationView = null;

		backView.setOnClickListener(null);
		backView = null;

		cancelView.setOnClickListener(null);
		cancelView = null;

	}
}
