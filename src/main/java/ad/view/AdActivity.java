/*
 * Builds and runs a full-screen overlay that shows one ad item: banner, icon, title, advertiser,
 * one row per action with a point badge and detail text, a message, a description and action
 * buttons. create picks one of two ways to build the view tree. init2 builds it in code with fixed
 * numeric IDs, while initFromLayout inflates a caller layout and copies its IDs from
 * LayoutOptions. Either way the ID fields become the shared state that every getter passes to
 * findViewById, so bindData and the click handling work the same on both trees. create runs a
 * constructor and then bindData, the action button is bound each time the window becomes visible,
 * and close detaches the view and frees the loaded bitmap.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tnkfactory.ad.AdMediaActivity;

@SuppressLint("ViewConstructor")
public class AdActivity extends BaseAdView {

	/**
	 * View IDs looked up by the getters; each init path assigns them, and any left at 0 make the
	 * matching getter search for ID 0. init2 never assigns pointTextId or unitId, and assigns
	 * bannerId only when a banner is created.
	 */
	public int iconId = 0;
	public int titleId = 0;
	public int subtitleId = 0;
	public int pointId = 0;
	public int pointTextId = 0;
	public int unitId = 0;
	public int detailId = 0;
	public int descriptionId = 0;
	public int actionButtonId = 0;
	public int openButtonId = 0;
	public int bannerId = 0;
	public int messageId = 0;
	public int downloadButtonId = 0;
	public int hiddenViewId = 0;
	/**
	 * Multiplies every dp-based size; both init paths replace the 2.0 default with the scale from
	 * the AdManager config.
	 */
	public float density = 2.0f;

	/**
	 * One root view per action row when rows are repeated; null means a single-row layout, so
	 * point and detail lookups search the whole view instead.
	 */
	public View[] itemViews = null;
	public AdDialog listener = null;
	public AdItem adItem = null;
	public LayoutOptions layoutOptions = null;
	/**
	 * Held until close recycles it; written through setIconBitmap.
	 */
	public Bitmap iconBitmap = null;

	/**
	 * Field initializers run after super(context) and before the constructor body, so this and the
	 * other handlers exist before init2 or initFromLayout runs.
	 */
	public final Handler updateHandler = new WeakRefHandler(this);

	/**
	 * Builds the tree in code: a centered container with a header (icon, title, subtitle), a
	 * bottom bar with two buttons, and a scroll view between them holding the optional banner, one
	 * row per action, the message, the more button, a divider and the description. Sizes come from
	 * computeLayoutSizes, and the closing block records the numeric IDs so the getters and
	 * bindData can find each view.
	 */
	public final void init2(Context context, AdItem adItem, int width, int height) {

		this.adItem = adItem;
		this.density = AdManager.getInstance(context).getConfig().scale;
		boolean isTablet = AdManager.getInstance(context).getConfig().tablet;

		// Sized to the action count so bindData fills one row per action; a count of zero gives an
		// empty array and no rows.
		itemViews = new View[adItem.getActionCount()];

		// Semi-transparent black shown around the centered container.
		int bgColor = 0x80000000;
		setBackgroundColor(bgColor);

		// Slot 0, derived from the height argument, becomes the container width and slot 13,
		// derived from the width argument, its height; a portrait phone of 1080 by 1920 at density
		// 3 gives a 1125 by 994 container.
		int[] layoutParams = computeLayoutSizes(width, height, this.density, isTablet);

		// 최종 레이아웃 좌표를 계산한다.
		int rootWidth = layoutParams[0];
		int rootHeight = layoutParams[13];
		int actionuiHeight = layoutParams[1];
		int iconWidth = layoutParams[2];
		int rowHeight = layoutParams[3];
		int iconImageWidth = layoutParams[4];
		int iconImageHeight = layoutParams[5];
		int headerHeight = layoutParams[6];
		int titleHeight = layoutParams[7];
		int subtitleHeight = layoutParams[8];
		int itemHeight = layoutParams[9];
		int actionButtonWidth = layoutParams[10];
		int actionButtonHeight = layoutParams[11];
		int banerHeight = layoutParams[12];

		RelativeLayout.LayoutParams params;

		params = new RelativeLayout.LayoutParams(rootWidth, rootHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Ad Container View
		RelativeLayout adContainerView = new RelativeLayout(context);
		adContainerView.setLayoutParams(params);

		// top : icon, title, description
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The numbers passed to ViewFactory match the IDs stored in the fields at the end of this
		// method, and the getId() calls below use them for the RIGHT_OF, BELOW and ABOVE rules.
		RelativeLayout adTopLayout = ViewFactory.createRelativeLayout(context, params, 1014);
		// A style background is tried first; the drawn border is the fallback when applyBackground
		// returns false, and the bottom bar, buttons and scroll view follow the same pattern.
		if(!AdStyle.adFactory.styles.frameStyle.applyBackground(adTopLayout)) {
			AdUtils.setBackground(adTopLayout, ImageAssets.borderDrawable(getContext(), density));
		}
 
			// top-left : icon
			params = new RelativeLayout.LayoutParams(iconWidth, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			RelativeLayout adTopLeftLayout = ViewFactory.createRelativeLayout(context, params, 1015);

				// icon view
				params = new RelativeLayout.LayoutParams(iconImageWidth, iconImageHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				ImageView adIconView = ViewFactory.createImageView(context, params, 1003);

			// top-mid : campaign, campaign subtitle, 
			params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			// The title block spans headerHeight at the top, right of the icon column; the title
			// sits on its bottom edge with two fixed lines.
			params.addRule(RelativeLayout.RIGHT_OF, adTopLeftLayout.getId());
			RelativeLayout adTopMidLayout = ViewFactory.createRelativeLayout(context, params, 1016);

				// title view
				params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				TextView authorTitle = ViewFactory.createTextView(context, params, 1001);
				authorTitle.setLines(2); // 2줄
				// Negative top padding of 2 dp pulls the two title lines slightly upward.
				authorTitle.setPadding(0, (int)(-2 * density), (int)(5 * density), 0);
				authorTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				AdStyle.adFactory.styles.frameStyle.titleStyle.applyText(authorTitle);

			// top-mid : campaign, campaign subtitle, 
			params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, subtitleHeight);
			// The subtitle block sits under the title block in the same column and gets no ID,
			// since no rule or getter refers to it.
			params.addRule(RelativeLayout.BELOW, adTopMidLayout.getId());
			params.addRule(RelativeLayout.RIGHT_OF, adTopLeftLayout.getId());
			RelativeLayout adTopMidSubLayout = new RelativeLayout(context);
			adTopMidSubLayout.setLayoutParams(params);

				// subtitle view
				params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				TextView adInnerText = ViewFactory.createTextView(context, params, 1002);
				adInnerText.setPadding(0,  0, (int)(5 * density), 0);
				adInnerText.setMaxLines(3);
				adInnerText.setGravity(Gravity.LEFT | Gravity.TOP);
				AdStyle.adFactory.styles.frameStyle.descriptionStyle.applyText(adInnerText);

		adTopMidSubLayout.addView(adInnerText);

		adTopLeftLayout.addView(adIconView);

		adTopMidLayout.addView(authorTitle);

		adTopLayout.addView(adTopLeftLayout);
		adTopLayout.addView(adTopMidLayout);
		adTopLayout.addView(adTopMidSubLayout);

		adContainerView.addView(adTopLayout);

		// bottom layout
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, actionuiHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RelativeLayout adBottomLayout = ViewFactory.createRelativeLayout(context, params, 1013);
		if(!AdStyle.adFactory.styles.buttonStyle.applyBackground(adBottomLayout)) {
			AdUtils.setBackground(adBottomLayout, ImageAssets.bannerDrawable(getContext(), density));
		}

			RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			linearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			LinearLayout adLinearLayout = new LinearLayout(context);
			adLinearLayout.setLayoutParams(linearParams);
			adLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

			adBottomLayout.addView(adLinearLayout);

			// left and right halves, one button each
			LinearLayout.LayoutParams fakeParams1 = new LinearLayout.LayoutParams(10, LayoutParams.MATCH_PARENT);
			fakeParams1.weight = 1.0f;
			RelativeLayout fakeLayout1 = new RelativeLayout(context);
			fakeLayout1.setLayoutParams(fakeParams1);

			adLinearLayout.addView(fakeLayout1);

			LinearLayout.LayoutParams fakeParams2 = new LinearLayout.LayoutParams(10, LayoutParams.MATCH_PARENT);
			fakeParams2.weight = 1.0f;
			RelativeLayout fakeLayout2 = new RelativeLayout(context);
			fakeLayout2.setLayoutParams(fakeParams2);

			adLinearLayout.addView(fakeLayout2);

			// action button
			params = new RelativeLayout.LayoutParams(actionButtonWidth, actionButtonHeight);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			// ID 1010 is the action button that bindActionButton labels and wires; 1011 below is
			// the open button, which bindData wires to DetailCloser.
			Button btnActionButton1 = ViewFactory.createButton(context, params, 1010);
			btnActionButton1.setPadding(0, 0, 0, 0);
			btnActionButton1.setGravity(Gravity.CENTER);
			AdStyle.adFactory.styles.buttonStyle.openButtonStyle.applyText(btnActionButton1);
			if(!AdStyle.adFactory.styles.buttonStyle.openButtonStyle.applyBackground(btnActionButton1)) {
				AdUtils.setBackground(btnActionButton1, ImageAssets.buttonDrawable(getContext(), 12, 15));
			}

		fakeLayout1.addView(btnActionButton1);

			// open button
			params = new RelativeLayout.LayoutParams(actionButtonWidth, actionButtonHeight);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			Button btnActionButton2 = ViewFactory.createButton(context, params, 1011);
			btnActionButton2.setPadding(0, 0, 0, 0);
			btnActionButton2.setGravity(Gravity.CENTER);
			// The open button starts with downloadText as its label.
			btnActionButton2.setText(AdTextResources.getInstance().downloadText);
			AdStyle.adFactory.styles.buttonStyle.downloadButtonStyle.applyText(btnActionButton2);
			if(!AdStyle.adFactory.styles.buttonStyle.downloadButtonStyle.applyBackground(btnActionButton2)) {
				AdUtils.setBackground(btnActionButton2, ImageAssets.buttonDrawable(getContext(), 10, 13));
			}

		fakeLayout2.addView(btnActionButton2);

		adContainerView.addView(adBottomLayout);

		// scroll 
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The scroll view fills the space between header and bottom bar, so the list area grows or
		// shrinks with the computed container height.
		params.addRule(RelativeLayout.BELOW, adTopLayout.getId());
		params.addRule(RelativeLayout.ABOVE, adBottomLayout.getId());
		params.setMargins(0, 0, 0, 0);
		ScrollView adScrollView = new ScrollView(context);
		adScrollView.setLayoutParams(params);
		adScrollView.setPadding(0, 0, 0, 0);
		adScrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		if(!AdStyle.adFactory.styles.textStyle.applyBackground(adScrollView)) {
			AdUtils.setBackground(adScrollView, ImageAssets.scrollDrawable(getContext(), density));
		}

			// target list
			FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			listParams.setMargins(0, 0, 0, 0);
			LinearLayout adListLayout = new LinearLayout(context);
			adListLayout.setLayoutParams(listParams);
			adListLayout.setOrientation(LinearLayout.VERTICAL);
			adListLayout.setPadding(0, 0, 0, 0);

				// banner
				if(banerHeight > 0) {
					ImageView adBannerView = ViewFactory.createImageView(context, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, banerHeight), 1012);
					adBannerView.setScaleType(ImageView.ScaleType.FIT_XY);

					adListLayout.addView(adBannerView);
					bannerId = 1012;
				}

				// Every row reuses IDs 1005 and 1006, which is why getPointView and getDetailView
				// search inside itemViews[step] rather than the whole view, where only the first
				// row would match.
				for(int i = 0; i < itemViews.length; i++) {
					// create step layout
					LinearLayout.LayoutParams stepParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					stepParam.setMargins((int)(10 * density), 0, (int)(10 * density), 0);
					RelativeLayout itemLayout = new RelativeLayout(context);
					itemLayout.setLayoutParams(stepParam);

						// point view
						RelativeLayout.LayoutParams pointParam = new RelativeLayout.LayoutParams(
								(int)(AdStyle.adFactory.styles.textStyle.part.partType * density),
								(int)(AdStyle.adFactory.styles.textStyle.part.height * density));
						pointParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						pointParam.addRule(RelativeLayout.CENTER_VERTICAL);
						TextView itemTextView = ViewFactory.createTextView(context, pointParam, 1005);
						itemTextView.setLines(3);
						itemTextView.setGravity(Gravity.CENTER);
						itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

					itemLayout.addView(itemTextView);

						// item detail view
						RelativeLayout.LayoutParams detailParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
						detailParam.addRule(RelativeLayout.LEFT_OF, itemTextView.getId());
						detailParam.addRule(RelativeLayout.CENTER_VERTICAL);
						TextView itemDetailView = ViewFactory.createTextView(context, detailParam, 1006);
						itemDetailView.setPadding(0,  0, (int)(2 * density), 0);
						itemDetailView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
						itemDetailView.setMovementMethod(new ScrollingMovementMethod());
						AdStyle.adFactory.styles.textStyle.applyText(itemDetailView);

					itemLayout.addView(itemDetailView);

					adListLayout.addView(itemLayout);
					itemViews[i] = itemLayout;

					// divider
					LinearLayout.LayoutParams divParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
					View divider = new View(context);
					divider.setLayoutParams(divParam);
					divider.setBackgroundColor(0xFFC0C0C0);

					adListLayout.addView(divider);
					
				}

				// message
				LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				msgParams.setMargins((int)(15 * density), 0, (int)(15 * density), 0);
				msgParams.topMargin = (int)(10 * density);
				// ID 1007 is the message view; bindData hides it, the more button and the divider
				// when the item title is empty.
				TextView msgText = ViewFactory.createTextView(context, msgParams, 1007);
				AdStyle.adFactory.styles.textStyle.footerStyle.applyText(msgText);

				adListLayout.addView(msgText);

				// more button
				msgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				msgParams.gravity = Gravity.CENTER;
				// ID 1008 is stored as downloadButtonId, so bindData treats this more button as
				// the download button and hides it once the whole message fits.
				Button btnHelp = ViewFactory.createButton(context, msgParams, 1008);
				btnHelp.setBackgroundColor(Color.TRANSPARENT);
				btnHelp.setText(AdTextResources.getInstance().moreText);
				btnHelp.setTextColor(AdStyle.adFactory.styles.textStyle.part.firstPart.textColor);
				btnHelp.setTextSize(12);
				btnHelp.setOnClickListener(new CloseOnClickListener(this));					

				adListLayout.addView(btnHelp);

				// delim line
				msgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
				msgParams.setMargins((int)(15 * density), 0, (int)(15 * density), 0);
				// ID 1018 is stored as hiddenViewId; bindData hides this divider together with the
				// message.
				View delimLine = ViewFactory.createView(context, msgParams, 1018);
				delimLine.setBackgroundColor(0xFFC0C0C0);
				adListLayout.addView(delimLine);

				// description...
				msgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				msgParams.setMargins((int)(15 * density), (int)(10 * density), (int)(15 * density), (int)(10 * density));
				msgParams.topMargin = (int)(10 * density);
				TextView descText = ViewFactory.createTextView(context, msgParams, 1009);
				AdStyle.adFactory.styles.frameStyle.descriptionStyle.applyText(descText);

				adListLayout.addView(descText);

		adScrollView.addView(adListLayout);

		adContainerView.addView(adScrollView);


		addView(adContainerView);

		// These must match the numbers passed to ViewFactory above; changing only one side makes
		// the getter return null and bindData skip that view.
		iconId = 1003;
		titleId = 1001;
		subtitleId = 1002;
		pointId = 1005;
		detailId = 1006;
		messageId = 1007;
		downloadButtonId = 1008;
		hiddenViewId = 1018;
		descriptionId = 1009;
		actionButtonId = 1010;
		openButtonId = 1011;
	}

	/**
	 * Returns pixel sizes in a 20-slot array; slots 0 to 13 are filled and the rest stay 0.
	 * Portrait (height greater than width) and landscape use different ratios and dp bases, and
	 * tablets get different container ratios. Slot 4 and slot 5 are the icon image width and
	 * height, 7 and 8 the title and subtitle heights, 12 the banner height and 13 the container
	 * height.
	 */
	public final int[] computeLayoutSizes(float width, float height, float density, boolean isTablet) {
		// ================= 레이아웃 크기를 계산 ===================
		int[] sizes = new int[20];
		float adSize;
		float adDialogHeight;
		float adBannerHeight;
		float iconWidth;
		float rowHeight;
		float itemHeight;

		// 여기서 dialog 높이와 banner를 뽑는다.
		if(height > width) {
			if(isTablet) {
				adSize = 0.386f * height;
				adDialogHeight = 0.82f * width;
				adBannerHeight = 0.554f * adSize;
			} else {
				adSize = height * 0.586f;
				adDialogHeight = width * 0.92f;
				adBannerHeight = 0;
			}
			iconWidth = 70 * density;
			rowHeight = 77 * density;
			itemHeight = 54 * density;
		} else {
			// Landscape tablet, 2560 by 1600 at density 2: adSize 0.589 x 1600 = 942.4, dialog
			// height 2560 x 0.76 = 1945.6, banner 0.554 x 942.4 = 522.09.
			adSize = (isTablet ? 0.589f : 0.842f) * height;
			adDialogHeight = width * 0.76f;
			adBannerHeight = 0.554f * adSize;
			itemHeight = 70 * density;
			iconWidth = 90 * density;
			rowHeight = 99 * density;
		}
		
		// For the density-3 example: bar 180, icon image 0.76 x 231 = 175.56, header 115.5, title
		// 87.78, button 324 by 100.08.
		float actionuiHeight = 60*density;
		float iconImageHeight = 0.76f * rowHeight;
		float headerHeight = rowHeight*0.5f;
		float titleHeight = iconImageHeight*0.5f;
		float actionButtonWidth = 1.8f * actionuiHeight;
		float actionButtonHeight = 0.556f * actionuiHeight;

		// Adding 0.5 before the int cast rounds non-negative values to the nearest pixel, so
		// 1125.12 becomes 1125 and 993.6 becomes 994.
		sizes[0] = (int)(adSize+0.5f);
		sizes[1] = (int)(actionuiHeight+0.5f);
		sizes[2] = (int)(iconWidth+0.5f);
		sizes[3] = (int)(rowHeight+0.5f);
		// The icon image is square, since both slots come from iconImageHeight; title and subtitle
		// heights likewise share one value.
		sizes[5] = sizes[4] = (int)(iconImageHeight+0.5f);
		sizes[6] = (int)(headerHeight+0.5f);
		sizes[8] = sizes[7] = (int)(titleHeight+0.5f);
		sizes[9] = (int)(itemHeight+0.5f);
		sizes[10] = (int)(actionButtonWidth+0.5f);
		sizes[11] = (int)(actionButtonHeight+0.5f);
		sizes[12] = (int)(adBannerHeight+0.5f);
		sizes[13] = (int)(adDialogHeight+0.5f);

		return sizes;
	}

	/**
	 * Returns the dialog given to setListener, which is null until then.
	 */
	@Override
	public BaseAdView createInstance() {
		return listener;
	}

	/**
	 * Builds the tree by inflating layoutOptions.layoutId at full size and copying view IDs from
	 * the options instead of using fixed numbers. When optionsData names an item layout, one copy
	 * is inflated per action into the container view and the row-level IDs come from optionsData;
	 * otherwise itemViews is null and the point and detail IDs come from layoutOptions itself.
	 */
	public final void initFromLayout(Context context, AdItem adItem, LayoutOptions layoutOptions) {
		this.adItem = adItem;
		this.layoutOptions = layoutOptions;
		this.density = AdManager.getInstance(context).getConfig().scale;

		int alertHeight = LayoutParams.MATCH_PARENT;
		int alertWidth = LayoutParams.MATCH_PARENT;

		AdLog.info("AdActivity:init() with TnkLayout");

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(alertWidth, alertHeight);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the XML root's layout parameters, so MATCH_PARENT
		// parameters are set explicitly.
		View adCustomView = inflater.inflate(layoutOptions.layoutId, null);
		adCustomView.setLayoutParams(params);

		// An item layout ID of 0 means a single-row layout; pointTextId and unitId stay unset, and
		// the row getters return null because itemViews is null.
		if(layoutOptions.optionsData.itemLayoutId == 0) {
			itemViews = null;
			pointId = layoutOptions.pointId;
			detailId = layoutOptions.detailId;
		} else {
			itemViews = new View[adItem.getActionCount()];
			for(int i = 0; i < itemViews.length; i++) {
				View v = inflater.inflate(layoutOptions.optionsData.itemLayoutId, null);
				// Looked up in the inflated tree itself, so this works before adCustomView is
				// added to this view.
				ViewGroup container = (ViewGroup) adCustomView.findViewById(layoutOptions.containerId);
				container.addView(v);
				itemViews[i] = v;
			}
			LayoutOptionsData opt = layoutOptions.optionsData;

			pointId = opt.pointId;
			pointTextId = opt.pointTextId;
			unitId = opt.unitId;
			detailId = opt.detailId;
		}

		addView(adCustomView);

		iconId = layoutOptions.iconId;
		titleId = layoutOptions.titleId;
		subtitleId = layoutOptions.subtitleId;
		messageId = layoutOptions.messageId;
		descriptionId = layoutOptions.descriptionId;
		downloadButtonId = layoutOptions.downloadButtonId;
		actionButtonId = layoutOptions.actionButtonId;
		openButtonId = layoutOptions.openButtonId;
		bannerId = layoutOptions.bannerId;

		// The download button gets DismissOnClickListener here; in the coded layout it keeps the
		// CloseOnClickListener set by init2.
		Button downloadButton = this.getDownloadButton();
		if(downloadButton != null)
			downloadButton.setOnClickListener(new DismissOnClickListener(this));
	}

	/**
	 * Coded-layout constructor; the view still needs bindData, which create calls.
	 */
	public AdActivity(Context context, final AdItem adItem, int width, int height, int id) {
		super(context);
		setId(id);

		init2(context, adItem, width, height);
	}

	/**
	 * Inflated-layout constructor; as with the other one, bindData must follow.
	 */
	public AdActivity(Context context, final AdItem adItem, LayoutOptions options, int id) {
		super(context);

		setId(id);

		initFromLayout(context, adItem, options);
	}

	/**
	 * Uses the inflated layout when options carry a non-zero layoutId and the coded layout
	 * otherwise, with view ID 96 either way, then fills it with bindData. In the coded path
	 * sizeOpt is passed as the width and pixel as the height.
	 */
	public static AdActivity create(Context context, final AdItem adItem, int pixel, int sizeOpt, LayoutOptions options) {

		ViewGroup.LayoutParams adListViewLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		AdActivity adListDetailView;
		if(options != null && options.layoutId != 0) {
			adListDetailView = new AdActivity(context, adItem, options, 96);
		} else {
			adListDetailView = new AdActivity(context, adItem, sizeOpt, pixel, 96);
		}
		adListDetailView.setLayoutParams(adListViewLayoutParams);
		// Setting any click listener makes the overlay clickable, so taps on its background are
		// consumed here rather than reaching views underneath.
		adListDetailView.setOnClickListener(new NoOpClickListener());

		adListDetailView.bindData(context);

		return adListDetailView;
	}

	public final TextView getTitleView() {
		return (TextView) findViewById(titleId);
	}
	/**
	 * With rows, step indexes itemViews and must be below its length; without rows the step is
	 * ignored and the single point view in the tree is returned.
	 */
	public final TextView getPointView(int step) {
		if(itemViews == null) {
			return (TextView) findViewById(pointId);
		} else {
			return (TextView) itemViews[step].findViewById(pointId);
		}
	}

	/**
	 * Fills every view the getters find with the ad item's data and skips any getter that returns
	 * null, so both layout paths work with whatever subset of views they contain. It also picks a
	 * status index for styling the point badges and trims the message to decide whether the more
	 * or download button stays. adItem must already be set by one of the init paths.
	 */
	public final void bindData(Context context) {
		// getIconView returns the view at bannerId; when the item has no image path, that view and
		// the view with ID 1017 are hidden instead of loaded.
		ImageView imageView = getIconView();
		if(imageView != null) {
			if(adItem.getImagePath() != null) {
				loadImage(adItem);
			} else {
				imageView.setVisibility(View.GONE);
				View view = findViewById(1017);
				if(view != null)
					view.setVisibility(View.GONE);
			}
		}

		// getImageView returns the view at iconId, filled right away from IconCache using the item
		// ID and expiry time.
		imageView = getImageView();
		if(imageView != null) {
			imageView.setImageBitmap(IconCache.getInstance().loadIconFromFile(context, adItem.getItemId(), adItem.getExpireTime()));
		}

		TextView tv;

		// campaign
		tv = getTitleView();
		if(tv != null) {
			tv.setText(adItem.getCampaign());
		}

		tv = getSubtitleView();
		if(tv != null) {
			// No-break spaces keep the advertiser name from wrapping at its spaces.
			tv.setText(adItem.getAdvertiser().replace(" ", "\u00a0"));
		}

		String infomation = "";

		// Status index used to pick text colours, backgrounds and style parts: 2 for web items, 0
		// for flagged items, 1 otherwise, with web checked before flagged.
		int taskRunning;
		if(adItem.isWeb())
			taskRunning = 2;
		else if(adItem.isFlagged())
			taskRunning = 0;
		else
			taskRunning = 1;

		// A single-row layout fills only action 0; otherwise one action per row, and both init
		// paths size itemViews to the action count.
		int itemCount = (itemViews == null ? 1 : itemViews.length);

		for(int i = 0; i < itemCount; i++) {
			ActionInfo action = adItem.getAction(i);
			infomation = AdTextResources.getInstance().getTimeText(action.pointAmount);

			tv = getPointView(i);
			if(tv != null) {
				// status
				String pointFormat;
				// Inflated layouts style the badge from layoutOptions.style and fall back to a
				// generated background when the style has no resource; the coded layout uses the
				// style part for this status, or plain status colours when that part is null.
				if(layoutOptions != null) {
					tv.setTextColor(layoutOptions.style.getTextColor(taskRunning));

					int bgResource = layoutOptions.style.getBackgroundRes(taskRunning);
					if(bgResource != 0) {
						tv.setBackgroundResource(bgResource);
					} else {
						AdUtils.setBackground(tv, ImageAssets.createBackground(getContext(), taskRunning));
					}
				} else {
					AdStyle part = AdStyle.adFactory.styles.textStyle.part.getPart(taskRunning);

					if(part != null) {
						part.applyText(tv);
						if(!part.applyBackground(tv)) {
							AdUtils.setBackground(tv, ImageAssets.createBackground(getContext(), taskRunning));
						}
					} else {
						tv.setTextColor(ImageAssets.textColor(taskRunning));
						AdUtils.setBackground(tv, ImageAssets.createBackground(getContext(), taskRunning));
					}
				}

				if(layoutOptions != null) {
					pointFormat = layoutOptions.style.pointTemplate;
				} else {
					pointFormat = AdStyle.adFactory.styles.textStyle.part.titleText;
				}
				// Both placeholders are replaced before HTML parsing; with the default template, a
				// point text of 500 and a unit of P render as 500 with a smaller P on the next
				// line.
				if(pointFormat == null)
					pointFormat = "{point}<br><small>{unit}</small>";

				TextView textView = getPointTextView(i);
				TextView unitView = getUnitView(i);

				CharSequence text;
				// When the row has its own point-text view, point and unit go into separate views
				// and the badge text is cleared; otherwise the unit view is hidden and the badge
				// shows the rendered template.
				if(textView != null) {
					textView.setText(infomation);
					if(unitView != null)
						unitView.setText(adItem.getActionUrl());

					text = "";
				} else {
					if(unitView != null)
						unitView.setVisibility(View.INVISIBLE);

					text = Html.fromHtml(pointFormat.replace("{point}", infomation)
							.replace("{unit}", adItem.getActionUrl()));
				}

				tv.setText(text);
			}

			// The action's display text is parsed as HTML for the detail view.
			String detail = adItem.getAction(i).getDisplayText(getContext());
			tv = getDetailView(i);
			if(tv != null) {
				tv.setText(Html.fromHtml(detail));
			}
		}

		// description
		tv = getDescriptionView();
		if(tv != null) {
			// Text comes from getIconUrl; null falls back to the web or general default chosen by
			// the status index, and the lines are passed separately to AdUtils.buildText with 10
			// scaled by density.
			String description = adItem.getIconUrl();
			if(description == null) {
				if(taskRunning == 2) {
					description = AdTextResources.getInstance().defaultTextWeb;
				} else {
					description = AdTextResources.getInstance().defaultText;
				}
			}
			tv.setText(AdUtils.buildText((int)(density * 10), description.split("\n")));
		}

		Button button = getOpenButton();
		if(button != null) {
			// The open button closes through DetailCloser.
			button.setOnClickListener(new DetailCloser(this));
		}

		// messages
		TextView msgView = getMessageView();
		button = getDownloadButton();
		if(msgView != null) {
			String message = adItem.getTitle();
			boolean visible = true;

			// Keeps at most three lines and stops once the text passes 100 characters. A two-line
			// title gets a newline after each line, ends with visible true and hides the button. A
			// three-line title reaches i = 2, appends the third line without a newline and sets
			// visible false, as does a first line over 100 characters, so the button stays.
			if(message != null && message.length() > 0) {
				// 최대 3줄을 유지한다.
				String [] lines = message.split("\n");
				StringBuilder sb = new StringBuilder();

				for(int i = 0; i < lines.length; i++) {
					sb.append(lines[i]);
					if(i < 2 && sb.length() <= 100) {
						sb.append("\n");
					} else {
						visible = false;
						break;
					}
				}

				msgView.setText(sb.toString());

				// the whole message fits, so the more button is not needed
				if(visible && button != null) {
					button.setVisibility(View.GONE);
				}
			} else {
				// A null or empty title hides the message, the button and the divider at
				// hiddenViewId.
				msgView.setVisibility(View.GONE);
				if(button != null)
					button.setVisibility(View.GONE);

				View view = findViewById(hiddenViewId);
				if(view != null)
					view.setVisibility(View.GONE);
			}
		}

	}

	public final TextView getSubtitleView() {
		return (TextView) findViewById(subtitleId);
	}

	/**
	 * Row-only lookup: without rows it returns null, which sends bindData down the template path.
	 */
	public final TextView getPointTextView(int step) {
		return (itemViews == null ? null : (TextView)itemViews[step].findViewById(pointTextId));
	}
	public final TextView getDescriptionView() {
		return (TextView) findViewById(descriptionId);
	}
	public final TextView getUnitView(int step) {
		return (itemViews == null ? null : (TextView)itemViews[step].findViewById(unitId));
	}

	public final Button getActionButton() {
		return (Button) findViewById(actionButtonId);
	}

	public final TextView getDetailView(int step) {
		if(itemViews == null) {
			return (TextView) findViewById(detailId);
		} else {
			return (TextView) itemViews[step].findViewById(detailId);
		}
	}
	public final Button getOpenButton() {
		return (Button) findViewById(openButtonId);
	}
	public final TextView getMessageView() {
		return (TextView) findViewById(messageId);
	}
	public final Button getDownloadButton() {
		return (Button) findViewById(downloadButtonId);
	}

	/**
	 * Writes the full title plus a newline, without the three-line trimming that bindData applies.
	 */
	public final void setMessageText() {
		TextView msgText = getMessageView();
		if(msgText != null)
			msgText.setText(adItem.getTitle() + "\n");
	}

	/**
	 * Shows the item's status message as a long toast when there is one. Otherwise style 3 items
	 * register a DetailViewListener and open AdMediaActivity with the item under extra_aditem, and
	 * other items run adItem.show with a DetailCloser. For style 3 the view closes even when
	 * starting the activity throws, since close sits outside the try.
	 */
	public final void startAction() {

		String clkMsg = adItem.getStatusMessage();
		// A non-null message from adItem is shown as a toast instead of running the action.
		if(clkMsg != null) {
			Toast.makeText(context, clkMsg, Toast.LENGTH_LONG).show();
		} else {
			if(adItem.getStyle() == 3) {
				try {
					AdMediaActivity.d(new DetailViewListener(this));
					final Intent intent = new Intent(this.context, AdMediaActivity.class);
					intent.putExtra("extra_aditem", adItem);
					context.startActivity(intent);
				} catch(Exception e) {
					AdLog.error("failed to start video.");
				}
				close();
			} else {
				adItem.show(context, this, new DetailCloser(this));
			}
		}
	}

	/**
	 * Dismisses the progress dialog opened by startVideoDownload before acting.
	 */
	public final void performAction() {
		dismissProgress();
		startAction();
	}

	/**
	 * Opens the progress dialog first, then starts UpdateThread with this view.
	 */
	public final void startVideoDownload() {
		initProgressDialog(this.context);
		new UpdateThread(this).start();
	}

	/**
	 * Without a status message the view closes and the pending state in AdPrefs is cleared; with
	 * one, the message is toasted and the view stays open.
	 */
	public final void handleClickAction() {
		dismissProgress();

		String status = adItem.getStatusMessage();

		if(status == null) {
			close();

			AdPrefs.clearPending(context);
		} else {
			Toast.makeText(context, status, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same as handleClickAction, except that the item click is saved in AdPrefs before closing.
	 */
	public final void handleDownloadAction() {
		dismissProgress();

		String status = adItem.getStatusMessage();

		if(status == null) {
			AdPrefs.saveItemClick(this.context, adItem.getItemId());

			close();

			AdPrefs.clearPending(context);
		} else {
			Toast.makeText(context, status, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns focus to the listener, detaches this view from its parent and recycles the bitmap;
	 * nulling the field stops a second close from recycling it again.
	 */
	public void close() {
		if(listener != null) {
			listener.requestFocus();
		}

		if(getParent() != null && getParent() instanceof ViewGroup) {
			((ViewGroup)getParent()).removeView(this);
		}

		if(iconBitmap != null) {
			iconBitmap.recycle();
			iconBitmap = null;
		}
	}

	/**
	 * Only the back key's down event closes the view and is consumed; every other key returns
	 * false without reaching the superclass handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			close();
			return true;
		}
		return false;
	}

	public final Handler visibilityHandler = new WeakHandler(this);

	/**
	 * Runs on each change to VISIBLE, so the action button label is recomputed from the install
	 * state at that moment.
	 */
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		if(visibility == View.VISIBLE) {
			bindActionButton(getActionButton(), getIconView());
		}
	}

	/**
	 * Returns the view at bannerId, the banner in the coded layout; the icon comes from
	 * getImageView.
	 */
	public final ImageView getIconView() {
		return (ImageView) findViewById(this.bannerId);
	}

	public final ImageView getImageView() {
		return (ImageView)this.findViewById(iconId);
	}

	/**
	 * One AppLaunchClickListener is shared by the banner view and the action button. The label is
	 * playText for style 3 items; otherwise openText needs both the package installed and a saved
	 * state, webText applies to web items, and installText is the default.
	 */
	public final void bindActionButton(Button button, ImageView imageView) {
		// 초기에는 install | execute를 결정한다.

		AppLaunchClickListener handler = new AppLaunchClickListener(this, getContext());
		if(imageView != null)
			imageView.setOnClickListener(handler);

		if(button != null) {
			String text = null;
			if(adItem.getStyle() == 3) {
				text = AdTextResources.getInstance().playText;
			} else {
				String state = AdPrefs.getSavedState(getContext(), adItem.getItemId());
				if(AdUtils.isAppInstalled(getContext(), adItem.getAppPackage()) && state != null)
					text = AdTextResources.getInstance().openText;
				else if(adItem.isWeb())
					text = AdTextResources.getInstance().webText;
				else
					text = AdTextResources.getInstance().installText;
			}
			button.setText(text);
			button.setOnClickListener(handler);
		}
	}

	/**
	 * Loading runs on a separate AdLoadThread, which gets this view, the item and an ImageHandler.
	 */
	public final void loadImage(AdItem item) {
		new AdLoadThread(this, item, new ImageHandler(this)).start();
	}

	/**
	 * Sets the dialog returned by createInstance and focused by close.
	 */
	public void setListener(AdDialog listener) {
		this.listener = listener;
	}

	public final Handler downloadHandler = new ActivityHandler(this);


	// Static accessors used by the handlers, threads and listeners of this view.
	public static AdItem getAdItem(AdActivity a) { return a.adItem; }
	/**
	 * Goes through getIconView, so it returns the view at bannerId.
	 */
	public static ImageView getBannerView(AdActivity a) { return a.getIconView(); }
	public static Bitmap getIconBitmap(AdActivity a) { return a.iconBitmap; }
	public static void setIconBitmap(AdActivity a, Bitmap bitmap) { a.iconBitmap = bitmap; }
	public static AdDialog getListener(AdActivity a) { return a.listener; }
	public static Handler getUpdateHandler(AdActivity a) { return a.updateHandler; }
	/**
	 * handleClick dismisses progress and starts the action; the two WithToast variants close the
	 * view or show the status message.
	 */
	public static void handleClick(AdActivity a) { a.performAction(); }
	public static void handleClickWithToast(AdActivity a) { a.handleClickAction(); }
	public static void handleDownloadWithToast(AdActivity a) { a.handleDownloadAction(); }
	public static void refreshMessage(AdActivity a) { a.setMessageText(); }
	public static void startDownload(AdActivity a) { a.startVideoDownload(); }
}
