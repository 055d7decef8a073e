/*
 * Builds a full-screen ad panel in one of two layouts, chosen by the constructor. The default
 * layout is a single centred image between two coloured bands. The compact layout adds a rounded
 * icon, title and description, a go button, a label image and a five-star row. Both layouts take
 * pixel sizes from an int table computed from the screen width and height, and both add replay and
 * close buttons at the top corners. Child views get fixed ids, and the setters and getters reach
 * them through findView with null checks, because each layout creates only some of those ids.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ad.view.drawable.RoundedBitmapDrawable;

@SuppressLint({ "ViewConstructor" })
public class ReplayPanel extends BaseAdView
{
	// titleColors is indexed by colorScheme, and shadowColors and accentColors by styleIndex; for
	// a non-negative color argument both indices are 0 or 1, matching these two-entry arrays.
	public static final int[] titleColors = { 0xff333333, 0xffffffff };
	public static final int[] shadowColors = { 0xfffff472, 0xff95ff95 };
	public static final int[] accentColors = { 0xfffed90b, 0xff1dd72d };
	public int styleIndex = 0;
	public int colorScheme = 0;

	public ReplayPanel(Context context, int width, int height, int col, int color)
	{
		super(context);
		// colorScheme takes the parity of the ones digit and styleIndex the parity of the tens
		// digit, so color 12 gives colorScheme 0 and styleIndex 1. Both are set before either
		// build method runs, because those methods read them.
		this.colorScheme = color % 2;
		this.styleIndex = (color / 10) % 2;
		// col 3 selects the compact layout; any other value gives the default image-only layout.
		if (col == 3)
			buildCompactLayout(context, width, height);
		else
			buildDefaultLayout(context, width, height);
	}

	// The panel fills its parent (MATCH_PARENT both ways). The near-black backdrop shows
	// wherever the centred content is smaller than the screen.
	public static ReplayPanel create(Context context, int width, int height, int col, int color, int id)
	{
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ReplayPanel view = new ReplayPanel(context, width, height, col, color);
		view.setId(id);
		view.setLayoutParams(params);
		view.setBackgroundColor(0xff101010);
		return view;
	}

	@Override
	public BaseAdView createInstance()
	{
		return null;
	}

	public final Drawable createRoundedDrawable(int color, float radius)
	{
		// The radius is in pixels. The compact layout passes 22% of the icon size, so the frame's
		// rounding scales with the icon.
		PaintDrawable pd = new PaintDrawable(color);
		pd.setCornerRadius(radius);
		return pd;
	}

	public final void buildDefaultLayout(Context context, int width, int height)
	{
		// Height goes first to match the (displayHeight, displayWidth) order of
		// computeLayoutSizes. On a landscape tablet dimen[17] is a forced 16:9 height, not the
		// screen height.
		int[] dimen = computeLayoutSizes(height, width, AdManager.getInstance(context).getConfig().density);
		int panelWidth = dimen[0];
		int panelHeight = dimen[17];

		// background container
		RelativeLayout root = new RelativeLayout(context);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
		// CENTER_IN_PARENT keeps the panel centred when its computed size differs from the screen.
		params1.addRule(CENTER_IN_PARENT, TRUE);
		root.setLayoutParams(params1);
		addView(root);

		// 상하단 여백
		int edgeHeight = dimen[4];
		// 상단 여백
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, edgeHeight);
		// ALIGN_PARENT_TOP and ALIGN_PARENT_BOTTOM pin the bands to the top and bottom. Each band
		// is dimen[4] tall, half the height the image leaves over; setBackgroundColors colours them
		// later.
		params2.addRule(ALIGN_PARENT_TOP, TRUE);
		// Ids 16 and 17 are the ones setBackgroundColors looks up.
		root.addView(ViewFactory.createRelativeLayout(context, params2, 16));
		// 하단 여백
		params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, edgeHeight);
		params2.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		root.addView(ViewFactory.createRelativeLayout(context, params2, 17));
		
		// image 보여주는 view
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(dimen[1], dimen[2]);
		params3.addRule(CENTER_IN_PARENT, TRUE);
		// Id 6 is also the compact layout's image id, so getImageView and setGoClickListener work
		// with both layouts. FIT_XY stretches the bitmap to exactly dimen[1] by dimen[2] without
		// keeping its aspect ratio.
		ImageView imgView = ViewFactory.createImageView(context, params3, 6);
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		root.addView(imgView);

		// The corner buttons go onto this panel, not onto root, so they sit at the panel's own top
		// corners rather than on the centred content.
		setupConnerButtons(dimen);
	}

	public final void buildCompactLayout(Context context, int width, int height)
	{
		boolean billing = AdManager.getInstance(context).isBilling();
		// The compact table uses a square image: dimen[1] and dimen[2] are both the image side,
		// for example 1080 on a 1080x1920 portrait phone.
		int[] dimen = computeCompactSizes(height, width, AdManager.getInstance(context).getConfig().density);
		int textSize1 = dimen[13];
		int textSize2 = dimen[14];
		int textSize3 = dimen[15];
		int orientationType = dimen[16];// 1-세로형, 2-가로형
		int panelWidth = dimen[0];
		int panelHeight = dimen[17];

		// background container
		RelativeLayout root = new RelativeLayout(context);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
		params1.addRule(CENTER_IN_PARENT, TRUE);
		root.setLayoutParams(params1);
		addView(root);

		// image 보여주는 view
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(dimen[1], dimen[2]);
		params2.addRule(ALIGN_PARENT_TOP, TRUE);
		params2.addRule(ALIGN_LEFT);
		ImageView imgView = ViewFactory.createImageView(context, params2, 6);
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		root.addView(imgView);

		// 이미지와 배경간 분할선
		int splitterSize = (int) (0.01F * dimen[1]);
		// The divider is 1% of the image side, about 10 px for a 1080 px image. Its id 13 lets the
		// content container anchor below or beside it.
		RelativeLayout splitter = null;
		if (orientationType == 1)
		{ // 세로형의 경우
			params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, splitterSize);
			params2.addRule(BELOW, 6);
			splitter = ViewFactory.createRelativeLayout(context, params2, 13);
			splitter.setBackgroundColor(accentColors[styleIndex]);
			root.addView(splitter);
		}
		else
		{ // 가로형의 경우
			params2 = new RelativeLayout.LayoutParams(splitterSize, LayoutParams.MATCH_PARENT);
			params2.addRule(RIGHT_OF, 6);
			splitter = ViewFactory.createRelativeLayout(context, params2, 13);
			splitter.setBackgroundColor(accentColors[styleIndex]);
			root.addView(splitter);
		}

		// 컨텐츠 배경 & 테두리 레이아웃
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The content container (id 12) takes the rest of the panel, below the divider in portrait
		// and to its right in landscape.
		if (orientationType == 1)
		{ // 세로형의 경우
			params3.addRule(ALIGN_PARENT_BOTTOM, TRUE);
			params3.addRule(BELOW, 13);
		}
		else
		{
			params3.addRule(ALIGN_PARENT_RIGHT, TRUE);
			params3.addRule(RIGHT_OF, 13);
		}
		RelativeLayout contentContainer = ViewFactory.createRelativeLayout(context, params3, 12);
		// The background bitmap is chosen by colorScheme, while accent colours use styleIndex.
		Drawable bgDrawable = new BitmapDrawable(context.getResources(), AdColors.getBackgroundBitmap(colorScheme));
		AdUtils.setBackground(contentContainer, bgDrawable);
		root.addView(contentContainer);

		// header 레이아웃
		int headerHeight = dimen[4];
		// dimen[4] is half the height left under the square image in portrait, for example (1920 -
		// 1080) / 2 = 420, and 56% of the height in landscape.
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		params4.addRule(ALIGN_PARENT_TOP, TRUE);
		RelativeLayout headerContainer = ViewFactory.createRelativeLayout(context, params4, 14);
		contentContainer.addView(headerContainer);

		// footer 레이아웃
		params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params4.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		// The footer fills the rest of the content container below the header (id 14).
		params4.addRule(BELOW, 14);
		RelativeLayout footerContainer = ViewFactory.createRelativeLayout(context, params4, 15);
		contentContainer.addView(footerContainer);

		// icon 레이아웃
		RelativeLayout iconFront = null;
		// 아이콘 사이즈
		int iconSizeWidth = (int) (dimen[5] * 1.07F);
		// The frame is 7% larger than the icon image placed inside it, which leaves an
		// accent-coloured rim; a 270 px icon gets a 288 px frame.
		int iconSizeHeight = (int) (dimen[6] * 1.07F);
		if (orientationType == 1)
		{ // 세로형의 경우
			RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(iconSizeWidth, iconSizeHeight);
			params5.addRule(ALIGN_BOTTOM, 6);
			// In portrait the frame is added to root, not to the header, so it can straddle the
			// image's bottom edge. With dimen[4] = 420 the margin is -210, which pushes the
			// frame's bottom 210 px below the image.
			params5.bottomMargin = -(int) (dimen[4] * .5f); // 아이콘 절반정도를 노출시킨다
			params5.addRule(CENTER_HORIZONTAL, TRUE);
			iconFront = ViewFactory.createRelativeLayout(context, params5, 18);
			// For a 270 px icon the corner radius is 270 * 0.22 = 59.4 px.
			AdUtils.setBackground(iconFront, createRoundedDrawable(accentColors[styleIndex], dimen[5] * 0.22f));
			root.addView(iconFront);
		}
		else
		{ // 가로형의 경우
			RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(iconSizeWidth, iconSizeHeight);
			params5.addRule(ALIGN_PARENT_TOP, TRUE);
			params5.addRule(CENTER_HORIZONTAL, TRUE);
			// In landscape the frame sits inside the header, offset from its top by half the icon
			// height.
			params5.topMargin = (int) (dimen[6] * .5f);
			iconFront = ViewFactory.createRelativeLayout(context, params5, 18);
			AdUtils.setBackground(iconFront, createRoundedDrawable(accentColors[styleIndex], dimen[5] * 0.22f));
			headerContainer.addView(iconFront);
		}
		// 아이템 표시 아이콘
		params4 = new RelativeLayout.LayoutParams(dimen[5], dimen[6]);
		params4.addRule(CENTER_IN_PARENT, TRUE);
		// Id 3 is the view that setIconImage fills and setGoClickListener makes clickable.
		ImageView iconItem = ViewFactory.createImageView(context, params4, 3);
		iconFront.addView(iconItem);

		// title text 표시
		if (orientationType == 1)
		{ // 세로형의 경우
			// In portrait the title and description are each a quarter of the header high, and the
			// title's quarter-height bottom margin stacks it directly above the bottom-aligned
			// description. In landscape each is 18% high, and they follow the icon frame (id 18)
			// downward.
			params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (dimen[4] * .25f));
			params4.bottomMargin = (int) (dimen[4] * .25f);
			params4.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		}
		else
		{
			params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (dimen[4] * .18f));
			params4.addRule(BELOW, 18);
		}
		// setTitle fills this view through id 1; setLines(1) keeps it to a single line.
		TextView titleTextView = ViewFactory.createTextView(context, params4, 1);
		titleTextView.setLines(1);
		titleTextView.setGravity(Gravity.CENTER);
		titleTextView.setTextColor(titleColors[colorScheme]);
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
		titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
		headerContainer.addView(titleTextView);

		// text 표시
		if (orientationType == 1)
		{ // 세로형의 경우
			params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (dimen[4] * .25f));
			params4.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		}
		else
		{
			params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (dimen[4] * .18f));
			params4.addRule(BELOW, 1);
		}
		TextView descTextView = ViewFactory.createTextView(context, params4, 2);
		descTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		descTextView.setMaxLines(1);
		descTextView.setTextColor(0xff868686);
		descTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize3);
		headerContainer.addView(descTextView);

		// go 버튼 레이아웃
		params4 = new RelativeLayout.LayoutParams(dimen[7], dimen[8]);
		// The go button (id 4) is dimen[7] by dimen[8], centred in the footer; in landscape a 174
		// px button is lifted by 62 px.
		params4.addRule(CENTER_IN_PARENT, TRUE);
		if (orientationType == 2)
			params4.bottomMargin = (int) (0.36F * dimen[8]); // 가로형의 경우 위치를 중간부분으로 살짝보정
		RelativeLayout goButton = ViewFactory.createRelativeLayout(context, params4, 4);
		footerContainer.addView(goButton);
		Drawable relBgDrawable = null;
		
		// font 버튼 배경 처리(상단 & 하단 분리)
		params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimen[8]/2);
		// The button background is two stacked views. The top one (id 30) covers the upper half,
		// and the bottom one fills from below id 30 to the button's bottom edge, so an odd height
		// gives the extra pixel to the bottom half.
		params4.addRule(ALIGN_PARENT_TOP, TRUE);
		View footerBgView = ViewFactory.createView(context, params4, 30);
		relBgDrawable = AdColors.getButtonTopDrawable(context, styleIndex);
		AdUtils.setBackground(footerBgView, relBgDrawable);
		goButton.addView(footerBgView);
		
		params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params4.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		params4.addRule(BELOW, 30);
		// Id -1 is used for views that no setter or getter looks up.
		footerBgView = ViewFactory.createView(context, params4, -1);
		relBgDrawable = AdColors.getButtonBottomDrawable(context, styleIndex);
		AdUtils.setBackground(footerBgView, relBgDrawable);
		goButton.addView(footerBgView);
		
		// 버튼 텍스트 & 아이콘 레이아웃
		params4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The subtitle text and the go icon sit side by side in a wrap-content row centred on the
		// button.
		params4.addRule(CENTER_IN_PARENT, TRUE);
		LinearLayout linear      = ViewFactory.createLinearLayout(context, params4, -1);
		linear.setOrientation(LinearLayout.HORIZONTAL);
		linear.setGravity(Gravity.CENTER);
		goButton.addView(linear);
		// subtitle 텍스트
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextView subTitleTextView = ViewFactory.createTextView(context, params5, 11);
		subTitleTextView.setLines(1);
		subTitleTextView.setGravity(Gravity.CENTER);
		subTitleTextView.setTextColor(0xff232323);
		subTitleTextView.setShadowLayer(2.0F, 3.0F, 3.0F, shadowColors[styleIndex]);
		subTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
		subTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
		linear.addView(subTitleTextView);
		
		// The go icon (id 10) is 28% of the button height, with a left gap of half its size; a 167
		// px button gives a 46 px icon and a 23 px gap.
		int starSize = (int) (0.28F * dimen[8]);
		params5 = new LinearLayout.LayoutParams(starSize, starSize);
		params5.leftMargin = (starSize / 2);
		iconItem = ViewFactory.createImageView(context, params5, 10);
		iconItem.setImageBitmap(AdColors.getGoIconBitmap(styleIndex));
		iconItem.setScaleType(ImageView.ScaleType.FIT_XY);
		
		linear.addView(iconItem);
		
		// 버튼 아래 라벨 이미지
		int prtWidth  = (int) (0.2F * dimen[8]);
		int prtHeight = prtWidth;
		// The label keeps a 114:24 width-to-height ratio; a 167 px button gives a 33 px high, 156
		// px wide image.
		RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams((int)(prtWidth*114.0f/24.0f), prtHeight);
		_params.addRule(ALIGN_PARENT_BOTTOM);
		_params.addRule(BELOW, 4);
		_params.addRule(CENTER_HORIZONTAL);
		_params.addRule(CENTER_VERTICAL);
		ImageView prtImageView = new ImageView(context);
		prtImageView.setLayoutParams(_params);
		// The label bitmap depends on the billing flag read at the start of this method.
		Bitmap prtBitmap = AdColors.getLabelBitmap(billing);
		prtImageView.setImageBitmap(prtBitmap);
		footerContainer.addView(prtImageView);
		
		// 5개의 별을 포함하는 레이아웃
		int starLayoutHeight = (int) (dimen[8] * (orientationType == 1 ? .3f : .34f));
		// The star row (id 19) is 30% of the button height in portrait and 34% in landscape. Each
		// star is a square of that height, and only the first four get a right margin of 16% of
		// it, so the row has no trailing gap.
		int starMarginRight = (int) (0.16F * starLayoutHeight);
		params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, starLayoutHeight);
		params4.addRule(ALIGN_PARENT_TOP, TRUE);
		linear = ViewFactory.createLinearLayout(context, params4, 19);
		linear.setOrientation(LinearLayout.HORIZONTAL);
		linear.setGravity(Gravity.CENTER);
		footerContainer.addView(linear);
		for (int i = 0; i < 5; i++)
		{
			LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(starLayoutHeight, starLayoutHeight);
			if (i < 4)
				starParams.rightMargin = starMarginRight;
			ImageView starIv = new ImageView(context);
			// Stars take ids 20 to 24 so that setStarRateImage can address them by position; their
			// first bitmaps use index i until that method replaces them.
			starIv.setId(i + 20);
			starIv.setLayoutParams(starParams);
			starIv.setImageBitmap(AdColors.getStarBitmap(styleIndex, i));
			linear.addView(starIv);
		}

		setupConnerButtons(dimen);
	}

	private void setupConnerButtons(int[] dimen)
	{
		// dimen[9] and dimen[10] are about one third and seven sixths of the border size, and
		// dimen[11] and dimen[12] are the border size itself.
		int closeSize = dimen[9];
		int replaySize = dimen[10];
		int butWidth = dimen[11];
		int butHeight = dimen[12];

		// replay icon button
		RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(butWidth + closeSize + replaySize, butHeight + closeSize + replaySize);
		params10.addRule(ALIGN_PARENT_TOP, TRUE);
		params10.addRule(ALIGN_PARENT_LEFT, TRUE);
		ImageButton replayButton = ViewFactory.createImageButton(context, params10, 7);
		replayButton.setBackgroundColor(Color.TRANSPARENT);
		replayButton.setScaleType(ImageView.ScaleType.FIT_XY);
		replayButton.setPadding(closeSize, closeSize, replaySize, replaySize);
		addView(replayButton);

		// close button
		params10 = new RelativeLayout.LayoutParams(butWidth + closeSize + replaySize, butHeight + closeSize + replaySize);
		params10.addRule(ALIGN_PARENT_TOP, TRUE);
		params10.addRule(ALIGN_PARENT_RIGHT, TRUE);
		ImageButton closeButton = ViewFactory.createImageButton(context, params10, 8);
		closeButton.setBackgroundColor(Color.TRANSPARENT);
		closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
		// This padding mirrors the replay button, with the large gap on the left, toward the
		// panel's centre.
		closeButton.setPadding(replaySize, closeSize, closeSize, replaySize);
		addView(closeButton);

		closeButton.setImageBitmap(AdColors.getCloseBitmap());
		replayButton.setImageBitmap(AdColors.getReplayBitmap());
	}

	public void setIconImage(Bitmap icon)
	{
		// A null bitmap leaves the current icon in place.
		if (icon == null)
			return;

		ImageView bgImageView = (ImageView) findView(3);
		// Only the compact layout creates view 3, so in the default layout this returns without
		// change.
		if (bgImageView == null)
			return;
		RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(context, icon, 0.19f);
		bgImageView.setImageDrawable(drawable);
	}

	public void setTitle(String title)
	{
		TextView titleTextView = (TextView) findView(1);
		if (titleTextView != null)
			titleTextView.setText(title);
	}

	// showRating sets view 10 to VISIBLE or GONE. GONE also removes its space from the
	// button row.
	public void setSubtitle(String subtitle, boolean showRating)
	{
		View linear = findView(10);
		if (linear != null)
			linear.setVisibility(showRating ? View.VISIBLE : View.GONE);

		TextView subTitleTextView = (TextView) findView(11);
		if (subTitleTextView != null)
			subTitleTextView.setText(subtitle);
	}

	public void setDescription(String desc)
	{
		TextView descTextView = (TextView) findView(2);
		if (descTextView != null)
			descTextView.setText(desc);
	}

	public void setBackgroundColors(int headerColor, int footerColor)
	{
		// Bands 16 and 17 are created only by the default layout, so in the compact layout this
		// method changes nothing.
		View header = findView(16);
		if (header != null)
			header.setBackgroundColor(headerColor);
		View footer = findView(17);
		if (footer != null)
			footer.setBackgroundColor(footerColor);
	}

	public void setStarRateImage(int rate)
	{
		// rate runs from 0 to 25 in five steps per star and is clamped to that range, so 30
		// becomes 25 and -3 becomes 0.
		int val = rate;
		if (val < 0)
			val = 0;
		else if (val > 25)
			val = 25;

		// This gives starCnt full stars plus one partial star whose bitmap index is the remainder.
		// Rate 17 fills stars 20 to 22, gives star 23 index 2 and star 24 index 0.
		int starCnt = val / 5;
		int starDotCnt = val % 5;
		// Index 5 serves as the full star and index 0 as the empty one, while remainders 1 to 4
		// pick the partial star.
		Bitmap yellowImg = AdColors.getStarBitmap(styleIndex, 5);
		Bitmap blackImg = AdColors.getStarBitmap(styleIndex, 0);
		
		for (int i = 0; i < starCnt; i++)
		{
			ImageView imgView = (ImageView) findView(i + 20);
			if (imgView != null)
				imgView.setImageBitmap(yellowImg);
		}
		// At rate 25 all five stars are full, so no partial star is drawn and the last loop starts
		// at 6 and does nothing.
		if (starCnt < 5)
		{
			ImageView imgView = (ImageView) findView(starCnt + 20);
			if (imgView != null)
			{
				Bitmap starImg = AdColors.getStarBitmap(styleIndex, starDotCnt);
				imgView.setImageBitmap(starImg);
			}
		}
		for (int i = starCnt + 1; i < 5; i++)
		{
			ImageView imgView = (ImageView) findView(i + 20);
			if (imgView != null)
				imgView.setImageBitmap(blackImg);
		}
	}

	public void setGoClickListener(View.OnClickListener listener)
	{
		// One listener serves every tappable part. Each lookup is null-checked because, of these
		// ids, the default layout creates only the image (id 6).
		View go = findView(4);
		if (go != null)
			go.setOnClickListener(listener);

		View gradeImg = findView(6);
		if (gradeImg != null)
			gradeImg.setOnClickListener(listener);

		View icon = findView(3);
		if (icon != null)
			icon.setOnClickListener(listener);

		View title = findView(1);
		if (title != null)
			title.setOnClickListener(listener);

		View desc = findView(2);
		if (desc != null)
			desc.setOnClickListener(listener);

		View rating = findView(19);
		if (rating != null)
			rating.setOnClickListener(listener);
	}

	public View getGoButton()
	{
		return findView(4);
	}

	// The cast relies on id 7 being the ImageButton that setupConnerButtons adds in both layouts.
	public ImageButton getReplayButton()
	{
		return (ImageButton) findView(7);
	}

	public ImageButton getCloseButton()
	{
		return (ImageButton) findView(8);
	}

	public ImageView getImageView()
	{
		return (ImageView) findView(6);
	}

	public final int[] computeLayoutSizes(float displayHeight, float displayWidth, float density)
	{
		// Fills a 20-slot size table: 0 panel width, 1 and 2 image width and height, 4 band
		// height, 5 and 6 icon size, 7 and 8 button size, 9 to 12 corner-button gaps and icon, 13
		// to 15 text sizes in dp, 16 orientation (1 portrait, 2 landscape), 17 panel height.
		int[] cSizes = new int[20];
		float borderSize;
		int column;
		float buttonHeight;
		float buttonWidth;
		float iconSize;
		float imageHeight;
		float edgeHeight;
		// In landscape a tablet's height is replaced by 16:9 of its width, so 2560x1600 gives a
		// 2560x1440 panel that buildDefaultLayout centres. The image is 16:9 at full width, so on
		// a 1920x1080 screen the bands are 0 high.
		if (displayWidth > displayHeight)// landscape mode
		{
			if (AdUtils.isTablet(context))
				displayHeight = displayWidth * 9.0F / 16.0F;

			imageHeight = 9.0F * displayWidth / 16.0F;
			iconSize = 0.24F * displayHeight;
			buttonWidth = 1.4F * iconSize;
			borderSize = 0.036F * displayWidth;
			column = 2;
			buttonHeight = 0.7F * buttonWidth;
			edgeHeight = (displayHeight - imageHeight) * 0.5F;
		}
		else
		{
			float layoutWidth;
			// In portrait a tablet uses a layout width of two thirds of its height and a phone
			// uses its full width; the image is 2:3 at that width.
			if (AdUtils.isTablet(context))
				layoutWidth = displayHeight * 2.0F / 3.0F;
			else
				layoutWidth = displayWidth;

			imageHeight = 3.0F * layoutWidth / 2.0F;
			// On a 1080x1920 phone the image is 1620 high, the bands are (1920 - 1620) / 2 = 150,
			// the button is 864 by 173 and the icon is 0.4 * 150 = 60.
			edgeHeight = (displayHeight - imageHeight) * 0.5F;
			buttonWidth = 0.8F * layoutWidth;
			// borderSize uses the full screen width, which is read before displayWidth is replaced
			// below.
			borderSize = 0.072F * displayWidth;
			column = 1;
			buttonHeight = 0.2F * buttonWidth;
			iconSize = 0.4F * edgeHeight;
			// Replacing displayWidth makes cSizes[0] the layout width rather than the screen
			// width.
			displayWidth = layoutWidth;
		}
		// Adding 0.5 before the int cast rounds non-negative sizes to the nearest pixel.
		int panelWidth = (int) (displayWidth + 0.5F);
		cSizes[0] = panelWidth;
		cSizes[1] = panelWidth;
		cSizes[2] = (int) (imageHeight + 0.5F);
		cSizes[3] = panelWidth;
		cSizes[4] = (int) (edgeHeight + 0.5F);
		cSizes[5] = (int) (iconSize + 0.5F);
		cSizes[6] = (int) (iconSize + 0.5F);
		cSizes[7] = (int) (buttonWidth + 0.5F);
		cSizes[8] = (int) (buttonHeight + 0.5F);
		// The corner-button gaps are truncated, not rounded, so a 77.76 border gives 25 and 90.
		cSizes[9] = (int) (0.333F * borderSize);
		cSizes[10] = (int) (1.167F * borderSize);
		cSizes[11] = (int) (borderSize + 0.5F);
		cSizes[12] = (int) (borderSize + 0.5F);

		// text sizes (dp)
		cSizes[13] = 20;
		// buildDefaultLayout draws no text, so it does not read these three sizes.
		cSizes[14] = 20;
		cSizes[15] = 15;
		cSizes[16] = column;
		cSizes[17] = (int) (displayHeight + 0.5F);
		return cSizes;
	}

	public final int[] computeCompactSizes(float displayHeight, float displayWidth, float dp)
	{

		int[] cSizes = new int[20];
		float layoutWidth;
		float buttonHeight;
		float borderSize;
		int column;
		float iconSize;
		float buttonWidth;
		float iconSize2;
		float headerHeight;
		float imageSize;
		// In landscape the image is a square as tall as the possibly tablet-adjusted height, and
		// the button is 84% of the width left beside it. On 1920x1080 this gives image 1080, icon
		// 248, button 706 by 174 and header 604.
		if (displayWidth > displayHeight)// landscape mode
		{
			if (AdUtils.isTablet(context))
				displayHeight = 9.0F * displayWidth / 16.0F;

			iconSize = 0.23F * displayHeight;
			layoutWidth = displayWidth;
			buttonHeight = 0.7F * iconSize;
			borderSize = 0.036F * displayWidth;
			column = 2;
			buttonWidth = (displayWidth - displayHeight) * 0.84F;
			// With this value cSizes[3] becomes -1; buildCompactLayout does not read index 3.
			iconSize2 = -1.0F;
			headerHeight = 0.56F * displayHeight;
			imageSize = displayHeight;
		}
		else
		{
			// In portrait a tablet uses 9/16 of its height as layout width. The image is a square
			// of that width, and the header takes half the remaining height. On a 1080x1920 phone
			// this gives image 1080, header 420, icon 270 and button 724 by 167.
			if (AdUtils.isTablet(context))
				layoutWidth = 9.0F * displayHeight / 16.0F;
			else
				layoutWidth = displayWidth;

			iconSize = layoutWidth * 0.25F;
			buttonHeight = iconSize * 0.62F;
			borderSize = displayWidth * 0.072F;
			column = 1;
			buttonWidth = layoutWidth * 0.67F;
			iconSize2 = layoutWidth;
			headerHeight = (displayHeight - layoutWidth) * 0.5F;
			imageSize = iconSize2;
		}
		cSizes[0] = (int) (layoutWidth + 0.5F);
		cSizes[1] = (int) (imageSize + 0.5F);
		cSizes[2] = (int) (imageSize + 0.5F);
		cSizes[3] = (int) iconSize2;
		// Header height and cSizes[3] are truncated, without the 0.5 rounding used for the other
		// sizes.
		cSizes[4] = (int) headerHeight;
		cSizes[5] = (int) (iconSize + 0.5F);
		cSizes[6] = (int) (iconSize + 0.5F);
		cSizes[7] = (int) (buttonWidth + 0.5F);
		cSizes[8] = (int) (buttonHeight + 0.5F);
		cSizes[9] = (int) (0.333F * borderSize);
		cSizes[10] = (int) (1.167F * borderSize);
		cSizes[11] = (int) (borderSize + 0.5F);
		cSizes[12] = (int) (borderSize + 0.5F);

		// text sizes (dp)
		cSizes[13] = 20;
		// buildCompactLayout uses indices 13, 14 and 15 for the subtitle, title and description
		// sizes.
		cSizes[14] = 22;
		cSizes[15] = 16;
		cSizes[16] = column;
		cSizes[17] = (int) (displayHeight + 0.5F);
		return cSizes;
	}
};
