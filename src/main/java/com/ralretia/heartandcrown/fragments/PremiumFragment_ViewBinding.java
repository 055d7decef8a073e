/*
 * Binds PremiumFragment's views. The constructor looks up each required view in the inflated
 * layout, casts it, assigns it to the fragment's field and wires the policy text to clickPolicy;
 * unbind reverses this once.
 */
package com.ralretia.heartandcrown.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.test.RoundTextView;
import com.smarteist.autoimageslider.SliderView;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class PremiumFragment_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind; a null here means the bindings were already released.
	 */
	public PremiumFragment target;

	/**
	 * Keeps the txt_policy view so that unbind can detach its click listener.
	 */
	public View view;

	@UiThread
	public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing from the layout or the view has
		// another type; the quoted text names the field in that error.
		target.txtNotNow = Utils.findRequiredViewAsType(source, R.id.txt_not_now, "field 'txtNotNow'",
				TextView.class);
		target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'",
				TextView.class);
		target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txt_new_price, "field 'txtNewPrice'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.txt_policy, "field 'txtPolicy' and method 'clickPolicy'");
		target.txtPolicy = Utils.castView(view, R.id.txt_policy, "field 'txtPolicy'", TextView.class
		);
		// ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
		// succession before calling clickPolicy.
		this.view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickPolicy();
			}
		});
		target.txtBuyNow = Utils.findRequiredViewAsType(source, R.id.txt_buy_now, "field 'txtBuyNow'", RoundTextView.class
		);
		target.slide = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'slide'", SliderView.class);

		target.rv_autoScroll = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'rv_autoScroll'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PremiumFragment target = this.target;
		// A second unbind is an error, not a no-op.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtNotNow = null;
		target.txtOldPrice = null;
		target.txtNewPrice = null;
		target.txtPolicy = null;
		target.txtBuyNow = null;
		target.slide = null;
		target.rv_autoScroll = null;

		// Removing the listener ends the anonymous class's reference to the fragment.
		view.setOnClickListener(null);
		view = null;

	}
}
