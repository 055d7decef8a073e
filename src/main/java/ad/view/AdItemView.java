/*
 * Builds one ad row view, either by inflating an app-supplied layout resource or by assembling a
 * default layout in code. Each branch records which child view ids hold each part of the ad. The
 * getters then look up children by those recorded ids, so they depend on a constructor branch
 * having set the ids first. Sizes in the default layout are dp values multiplied by the density
 * from AdManager's params.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class AdItemView extends RelativeLayout {

	/**
	 * Child view ids filled in by the layout builders; each stays 0 until a builder sets it.
	 */
	public int titleId = 0;
	public int imageId = 0;
	public int bodyId = 0;
	public int ctaId = 0;
	public int subTextId = 0;
	
	public int logoId = 0;
	public int extraId = 0;
	public int extraTextId = 0;
	
	public AdItemView(Context context, AdapterOptions p) {
		super(context);

		// A missing options object or a zero layoutId selects the built-in layout.
		if (p == null || p.layoutId == 0) {
			buildDefaultLayout(context);
		}
		else {
			inflateLayout(context, p);
		}
	}

	/**
	 * Full width and wrap-content height (-1 and -2 are MATCH_PARENT and WRAP_CONTENT), with click
	 * and long-click enabled so the row itself receives touches.
	 */
	public static AdItemView create(Context context, AdapterOptions p) {
		AdItemView v = new AdItemView(context, p);
		v.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
		v.setClickable(true);
		v.setLongClickable(true);
		return v;
	}

	
	public final void inflateLayout(Context context, AdapterOptions p) {
		AdManager man = AdManager.getInstance(context);
		float m = man.getParams().density;
		// A positive height is treated as dp and scaled, so 80 at density 2.0 gives 160 px. Zero
		// or negative values such as -1 or -2 pass through unchanged as layout constants.
		int lh = p.height > 0 ? (int)(p.height * m) : p.height;
		
        LayoutParams layout = new RelativeLayout.LayoutParams(-1, lh);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(p.layoutId, null);
		// The third argument, 10, matches the titleId set below, which is the id
		// setTitleBackground looks up.
		ViewFactory.applyLayout(v, layout, 10);
		addView(v);

		// The remaining ids come straight from the options; logoId is not set here and keeps its
		// value.
		this.titleId = 10;
		this.imageId = p.imageId;
		this.bodyId = p.bodyId;
		this.ctaId = p.ctaId;
		this.subTextId = p.subTextId;
		this.extraId = p.extraId;
		this.extraTextId = p.extraTextId;
	}

	public final Drawable createPressedDrawable() {
		StateListDrawable listDrawable = new StateListDrawable();
        
		// The pressed state must be added before the empty state set. A StateListDrawable uses the
		// first entry that matches, and an empty set matches every state.
		ColorDrawable colorDrawable = new ColorDrawable(0xFFE0E0EF);
		listDrawable.addState(new int[] {android.R.attr.state_pressed}, colorDrawable);
        
		colorDrawable = new ColorDrawable(Color.WHITE);
		listDrawable.addState(new int[] { }, colorDrawable);

		return listDrawable;
	}

	public final void buildDefaultLayout(Context context) {
		AdManager man = AdManager.getInstance(context);
		float m = man.getParams().density;

		// The row height comes from the shared AdStyle.adFactory border style and is scaled by
		// density.
		LayoutParams layout = new RelativeLayout.LayoutParams(-1, (int)(AdStyle.adFactory.borderStyle.height * m));
		RelativeLayout main = ViewFactory.createRelativeLayout(context, layout, 10);
		
		int padding = (int)(10 * m);
		main.setPadding(padding, padding, padding, padding);
		AdUtils.setBackgroundDrawable(main, createPressedDrawable());

		// The image box is 60 by 66 dp, pinned left and centred vertically; id 3 is the id the
		// sibling rules below refer to.
		layout = new RelativeLayout.LayoutParams((int)(60 * m), (int)(66 * m));
		layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layout.addRule(RelativeLayout.CENTER_VERTICAL);
		ImageView imageView = ViewFactory.createImageView(context, layout, 3);
		
		// A 20 dp logo (id 4) is laid over the image's top-left corner by aligning it to id 3.
		layout = new RelativeLayout.LayoutParams((int)(20*m), (int)(20*m));
		layout.addRule(RelativeLayout.ALIGN_LEFT, 3);
		layout.addRule(RelativeLayout.ALIGN_TOP, 3);
		ImageView logoIv = ViewFactory.createImageView(context, layout, 4);

		layout = new RelativeLayout.LayoutParams((int)(AdStyle.adFactory.borderStyle.imageItem.partType*m), (int)(AdStyle.adFactory.borderStyle.imageItem.height*m));
		layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addRule(RelativeLayout.CENTER_VERTICAL);
		// The right-hand text column (id 5) is sized from the border style's image item values.
		TextView typeTv = ViewFactory.createTextView(context, layout, 5);
		typeTv.setLines(3);
		typeTv.setGravity(Gravity.CENTER);
		typeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		
		// The title (id 1) fills the space between the image (id 3) and the right column (id 5).
		layout = new RelativeLayout.LayoutParams(-1, -2);
		layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addRule(RelativeLayout.RIGHT_OF, 3);
		layout.addRule(RelativeLayout.LEFT_OF, 5);
		TextView titleTv = ViewFactory.createTextView(context, layout, 1);
		titleTv.setLines(2);
		titleTv.setPadding(15, (int)(-2 * m), (int)(2 * m), 0);
		titleTv.setGravity(Gravity.CENTER_VERTICAL);
		AdStyle.adFactory.borderStyle.topItem.applyText(titleTv);
		AdStyle.adFactory.borderStyle.topItem.applyBackground(titleTv);

		// This text (id 2) sits below the title, in the same horizontal band between the image and
		// the column.
		layout = new RelativeLayout.LayoutParams(-1, -1);
		layout.addRule(RelativeLayout.BELOW, 1);
		layout.addRule(RelativeLayout.RIGHT_OF, 3);
		layout.addRule(RelativeLayout.LEFT_OF, 5);

		TextView adTv = ViewFactory.createTextView(context, layout, 2);
		adTv.setGravity(Gravity.CENTER_VERTICAL);
		adTv.setPadding(15, 0, (int)(2 * m), 0);
		adTv.setMaxLines(3);
		adTv.setGravity(Gravity.TOP);
		AdStyle.adFactory.borderStyle.bottomItem.applyText(adTv);
		AdStyle.adFactory.borderStyle.bottomItem.applyBackground(adTv);
		

		// The relative rules refer to ids 1, 3 and 5, so those views must be siblings inside main
		// for the rules to resolve.
		main.addView(imageView);
		main.addView(logoIv);
		main.addView(typeTv);
		main.addView(titleTv);
		main.addView(adTv);

		addView(main);

		// In this layout bodyId 1 is the title text, ctaId 2 is the text under it, subTextId 5 is
		// the right column and logoId 4 is the overlay. extraId and extraTextId stay 0.
		this.titleId = 10;
		this.imageId = 3;
		this.bodyId = 1;
		this.ctaId = 2;
		this.subTextId = 5;
		this.logoId = 4;
	}

    /**
     * {@link #getTitleView()} 의 부모 Layout 배경을 설정한다.
     */
    public void setTitleBackground(int resId) {
    	// Both layout branches set titleId to 10. If no view with that id is found, the call does
    	// nothing.
    	View rowView = findViewById(titleId);
    	if (rowView != null) {
    		rowView.setBackgroundResource(resId);
    	}
    }

	/**
	 * {@link AdItem} 이미지를 보여주는 {@link ImageView}를 반환한다.
	 */
	public ImageView getImageView() {
		return (ImageView) findViewById(imageId);
	}
	
	public TextView getTitleView() {
		// Resolves bodyId, which in the default layout is the two-line text beside the image (id
		// 1).
		return (TextView) findViewById(bodyId);
	}

	public TextView getBodyView() {
		// Resolves ctaId, which in the default layout is the text below the title (id 2).
		return (TextView) findViewById(ctaId);
	}

	public TextView getCtaView() {
		// Resolves subTextId, which in the default layout is the right column (id 5).
		return (TextView) findViewById(subTextId);
	}
	
	public TextView getSubTextView() {
		// Resolves extraId, which only the inflated-layout branch sets.
		return (TextView) findViewById(extraId);
	}

	public TextView getExtraView() {
		// Resolves extraTextId, which is likewise set only from the options.
		return (TextView) findViewById(extraTextId);
	}
	
	public ImageView getLogoView() {
		// Resolves logoId, which only the default layout sets (id 4).
		return (ImageView) findViewById(logoId);
	}
}
