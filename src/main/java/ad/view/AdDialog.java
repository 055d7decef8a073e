/*
 * Builds and runs an ad list popup: a title, a ListView fed by an OfferGridAdapter with a header
 * banner, and a button bar, either inflated from the layout resource in an AdConfig (initLayout)
 * or built in code (buildDefaultLayout). Both constructors build the layout first, then call
 * setupListView and attach the adapter, because the list is found by the id the layout step
 * records. Requests and item loads start background threads after showing progress, and the
 * handlers and static dispatch methods at the end give those helpers a way back in. Tapping an
 * item either confirms participation or loads it and opens an AdActivity detail view over the
 * list.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.MessageFormat;

@SuppressLint("ViewConstructor")
public class AdDialog extends AdBaseView2 implements View.OnClickListener, View.OnLongClickListener, AbsListView.OnScrollListener {
	/**
	 * Id of an ad to open once the next list arrives; refreshAds looks it up, opens it if found
	 * and then resets it to 0, so 0 means none pending.
	 */
	public long popupAppId = 0;
	public TextBannerView headerView = null;
	public OfferGridAdapter adapter = null;
	/**
	 * Screen size from AdUtils.getScreenMetrics, handed to each AdActivity detail view that
	 * showItem creates.
	 */
	public int screenWidth = 0;
	public int screenHeight = 0;
	/**
	 * Style code for OfferGridAdapter, replaced by the layout step: either one of the config's
	 * phone or tablet portrait/landscape styles, or slot 5 of computeSizes (1, 2 or 3).
	 */
	public int layoutStyle = 1;

	public int columns = 3;
	/**
	 * View ids resolved with findViewById on every lookup; the configured layout takes them from
	 * AdLayoutConfig, while the default layout fixes them at 9, 1 and 8 and leaves emptyViewId at
	 * 0, which makes updateEmptyView do nothing.
	 */
	public int listViewId = 0;
	public int titleViewId = 0;
	public int closeButtonId = 0;
	public int emptyViewId = 0;
	/**
	 * Loaded ad list; refreshOrRequest treats null as nothing loaded and requests instead of
	 * refreshing.
	 */
	public AdList store = null;

	/**
	 * Set only when requestAdsFrom gets a non-null activity; showItem falls back to its content
	 * view to host a detail view.
	 */
	public Activity activity = null;
	/**
	 * Layout options from the config, passed to each AdActivity that showItem creates; stays null
	 * with the default layout.
	 */
	public LayoutOptions listener = null;

	// 별도 레이아웃 사용
	public AdDialog(Context context, AdConfig config, final int dialogViewId) {
		super(context);
		setId(dialogViewId);

		// 레이아웃 초기화 설정값 읽기
		initLayout(context, config);

		// setupListView must follow initLayout: it finds the list by the listViewId that
		// initLayout just set, and reads the footer count after the footer bar has been added.
		setupListView();

		// The adapter gets this dialog as its click and long-click listener, so row events arrive
		// at onClick and onLongClick, which expect the row position as the view tag.
		adapter = new OfferGridAdapter(context, layoutStyle, config.config.adapterOptions);
		adapter.setItemClickListener(this);
		adapter.setItemLongClickListener(this);
		getListView().setAdapter(adapter);
	}

	// 기본 레이아웃 사용
	public AdDialog(Context context, boolean showFooter, final int dialogViewId) {
		super(context);
		setId(dialogViewId);

		// 기본 레이아웃 초기화
		buildDefaultLayout(showFooter);

		// buildDefaultLayout sets listViewId to 9 at its end, which setupListView needs here; this
		// path gives the adapter no options.
		setupListView();

		// 어댑터 생성
		adapter = new OfferGridAdapter(context, layoutStyle, null);
		adapter.setItemClickListener(this);
		adapter.setItemLongClickListener(this);
		getListView().setAdapter(adapter);
	}

	/**
	 * Wires the three buttons of a footer bar; used for the configured footer and for both
	 * built-in bars so each gets the same actions.
	 */
	private void setFooterViewOnClickListeners(DualButtonBar footerView) {
		footerView.setLeftClickListener(new ActionOnClickListener(this));
		footerView.setRightClickListener(new RetryOnClickListener(this));
		footerView.setExtraClickListener(new ItemClickListener(this));
	}

	/**
	 * Uses the configured layout only when a config with a non-zero layoutResId is given,
	 * otherwise the built-in full-screen layout without a fixed action bar; either way the view
	 * gets id 97, fills its parent and is made focusable in touch mode so it can receive key
	 * events such as back in onKeyDown.
	 */
	public static AdDialog createWithLayout(Context context, AdConfig c) {
		AdDialog dialog = null;
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		if (c != null && c.config.layoutResId != 0) {
			dialog = new AdDialog(context, c, 97);
		} else {
			AdLog.log("TnkLayout.layout is not assigned, using default style...");
			dialog = new AdDialog(context, false, 97);
		}
		dialog.setLayoutParams(lp);
		dialog.setOnClickListener(new NoOpClickListener());
		dialog.setFocusableInTouchMode(true);
		dialog.setFocusable(true);
		return dialog;
	}

	/**
	 * Always uses the built-in layout; showFooterView true gives a centred window with its own
	 * action bar, false fills the screen and puts the button bar at the end of the list.
	 */
	public static AdDialog createWithoutLayout(Context context, boolean showFooterView) {
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		AdDialog dialog = new AdDialog(context, showFooterView, 97);
		dialog.setLayoutParams(lp);
		dialog.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 다이얼로그 밖의 영역을 클릭할 때 다이얼로그가 닫히지 않도록 처리함
			}
		});
		dialog.setFocusableInTouchMode(true);
		dialog.setFocusable(true);
		return dialog;
	}

	/**
	 * Does nothing when the layout has no view with the title id.
	 */
	public void setTitle(String title) {
		TextView title_view = getTitleView();
		if (title_view != null) {
			title_view.setText(title);
		}
	}

	/**
	 * Returns null when the layout has no view with closeButtonId.
	 */
	public Button getCloseButton() {
		return (Button)findViewById(closeButtonId);
	}

	private ListView getListView() {
		return (ListView)findViewById(listViewId);
	}

	private TextView getTitleView() {
		return (TextView)findViewById(titleViewId);
	}

	/**
	 * Picks layoutStyle from device type and orientation, inflates layoutResId as a single child
	 * that fills this view, then wires whatever title, close button and list the config's ids
	 * find; each of those is optional and null-checked, and the header and footer are added only
	 * to a found list.
	 */
	public final void initLayout(Context context, AdConfig conf) {
		AdLayoutConfig c = conf.config;

		columns = c.columns;
		emptyViewId = c.emptyViewId;

		int[] sizes = AdUtils.getScreenMetrics(context);// width, height,
															// orientation
		screenWidth = sizes[0];
		screenHeight = sizes[1];

		int orientation = sizes[2];
		boolean tabletLayout = AdUtils.isTablet(context);
		// For example a tablet in landscape uses tabletLandscapeStyle and a phone in portrait uses
		// portraitStyle; any orientation other than portrait counts as landscape.
		if (tabletLayout) {
			layoutStyle = orientation == Configuration.ORIENTATION_PORTRAIT ? c.tabletPortraitStyle
			                                                               : c.tabletLandscapeStyle;
		} else {
			layoutStyle = orientation == Configuration.ORIENTATION_PORTRAIT ? c.portraitStyle
			                                                               : c.landscapeStyle;
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(c.layoutResId, null);
		view.setLayoutParams(lp);
		this.addView(view);

		c = conf.config;
		// Ids must be stored before the getters below, which look views up by them.
		listViewId = c.listViewId;
		titleViewId = c.titleViewId;
		closeButtonId = c.closeButtonId;
		TextView title_view = getTitleView();
		if (title_view != null) {
			title_view.setText(AdTextResources.getInstance().title);
			title_view.setOnLongClickListener(new TitleLongClickListener(this));
		}

		Button closeButton = getCloseButton();
		if (closeButton != null) {
			closeButton.setOnClickListener(new RetryClickListener(this));
		}

		headerView = TextBannerView.create(context, c.headerViewId);
		ListView listView = getListView();
		if (listView != null) {
			listView.addHeaderView(headerView);
			// The configured footer bar becomes a list footer, so it scrolls with the items rather
			// than staying fixed.
			if (c.showFooter) {
				// 액션 바
				DualButtonBar actionBar = DualButtonBar.create(context, c.footerViewId);
				setFooterViewOnClickListeners(actionBar);
				listView.addFooterView(actionBar);
			}
		}

		listener = c.listener;
	}

	/**
	 * Builds the popup in code over a dimmed backdrop: a window sized by computeSizes and centred,
	 * holding a title bar (id 100), an action bar (id 101) only when showFooter is set, and a
	 * content area (id 102) with the list (id 9) between them. The relative rules below refer to
	 * those ids, so they must stay unique within the window.
	 */
	public final void buildDefaultLayout(boolean showFooter) {
		float scale = AdManager.getInstance(context).getConfig().scale;
		boolean usePortraitStyle = AdManager.getInstance(context).getConfig().large;
		columns = AdStyle.adFactory.variant;
		int[] sizes = AdUtils.getScreenMetrics(context);// width, height,
		// orientation
		screenWidth = sizes[0];
		screenHeight = sizes[1];
		// ARGB 0x80000000 is black at about half opacity, visible around the centred window.
		setBackgroundColor(0x80000000);

		// 각종 크기 계산
		int[] array = computeSizes(screenHeight, screenWidth, scale, showFooter, usePortraitStyle);
		int width = array[0];
		int height = array[1];
		int titleHeight = array[2];
		int actionBarHeight = array[3];
		int closeButtonAreaWidth = array[4];
		layoutStyle = array[5];

		// win 영역
		RelativeLayout.LayoutParams win_lp = new RelativeLayout.LayoutParams(width, height);
		win_lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout win_group = new RelativeLayout(context);
		win_group.setLayoutParams(win_lp);

		// 타이틀 영역
		RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, titleHeight);
		rl2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		RelativeLayout title_container = ViewFactory.createRelativeLayout(context, rl2, 100);
		// When the title style's applyBackground reports false, a built-in background is used:
		// rounded for the framed window, plain for full screen.
		if (!AdStyle.adFactory.titleStyle.applyBackground(title_container)) {
			Context ctx = getContext();
			Drawable bg = showFooter ? ImageAssets.roundedBackground(ctx, scale) : ImageAssets.plainBackground(ctx); // 제목영역 배경

			AdUtils.setBackground(title_container, bg);
		}

		RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(
		                                                                 RelativeLayout.LayoutParams.FILL_PARENT,
		                                                                 RelativeLayout.LayoutParams.FILL_PARENT);
		rl3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl3.addRule(RelativeLayout.CENTER_HORIZONTAL);
		TextView titleView = ViewFactory.createTextView(context, rl3, 1);
		titleView.setLines(1);
		titleView.setGravity(Gravity.CENTER);
		titleView.setText(AdTextResources.getInstance().title);
		titleView.setOnLongClickListener(new TitleLongClickListener(this));

		// 스타일 적용
		AdStyle.adFactory.titleStyle.applyTextStyle(titleView);
		title_container.addView(titleView);

		if (AdStyle.adFactory.showButton) {
			RelativeLayout.LayoutParams rl6 = new RelativeLayout.LayoutParams(closeButtonAreaWidth,
			                                                                  RelativeLayout.LayoutParams.FILL_PARENT);
			rl6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rl6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			RelativeLayout title_container2 = new RelativeLayout(context);
			title_container2.setLayoutParams(rl6);
			title_container.addView(title_container2);

			// The close button is a square 60% of the close area width, e.g. a 104 px area gives a
			// 62 px button.
			int sz = (int)(closeButtonAreaWidth * 0.6);
			RelativeLayout.LayoutParams rl5 = new RelativeLayout.LayoutParams(sz, sz);
			rl5.addRule(RelativeLayout.CENTER_IN_PARENT);
			Button closeButton = ViewFactory.createButton(context, rl5, 8);
			if (!AdStyle.adFactory.footerStyle.applyBackground(closeButton)) {
				AdUtils.setBackground(closeButton, createStateDrawable(ButtonImages.normalImage, ButtonImages.pressedImage));
			}
			closeButton.setOnClickListener(new ResetClickListener(this));
			title_container2.addView(closeButton);
		}

		win_group.addView(title_container);
		// Only the framed window gets a fixed action bar pinned to its bottom; its button bar
		// appears only when the style's showIcon is set.
		if (showFooter) {

			// 액션 바
			RelativeLayout.LayoutParams rl4 = new RelativeLayout.LayoutParams(
			                                                                  RelativeLayout.LayoutParams.FILL_PARENT,
			                                                                  actionBarHeight);
			rl4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			RelativeLayout actionBarArea = ViewFactory.createRelativeLayout(context, rl4, 101);
			if (!AdStyle.adFactory.subtitleStyle.applyBackground(actionBarArea)) {
				AdUtils.setBackground(actionBarArea, ImageAssets.footerBackground(getContext(), scale));
			}

			RelativeLayout.LayoutParams rl5 = new RelativeLayout.LayoutParams(
			                                                                  RelativeLayout.LayoutParams.FILL_PARENT,
			                                                                  RelativeLayout.LayoutParams.FILL_PARENT);
			rl5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rl5.addRule(RelativeLayout.CENTER_HORIZONTAL);

			RelativeLayout actionBarArea2 = new RelativeLayout(context);
			actionBarArea2.setLayoutParams(rl5);
			actionBarArea.addView(actionBarArea2);

			if (AdStyle.adFactory.showIcon) {
				RelativeLayout.LayoutParams rl6 = new RelativeLayout.LayoutParams(
				                                                                  RelativeLayout.LayoutParams.FILL_PARENT,
				                                                                  RelativeLayout.LayoutParams.WRAP_CONTENT);
				rl6.addRule(RelativeLayout.CENTER_IN_PARENT);
				// Horizontal margins of 5 px per scale unit, e.g. 10 px at scale 2.
				rl6.leftMargin = rl6.rightMargin = (int)(5 * scale);
				DualButtonBar footerView = new DualButtonBar(context);
				setFooterViewOnClickListeners(footerView);
				footerView.setLayoutParams(rl6);
				footerView.setBackgroundColor(0x00ffffff);
				actionBarArea2.addView(footerView);
			}
			win_group.addView(actionBarArea);
		}

		// 본문영역
		RelativeLayout.LayoutParams rl_main = new RelativeLayout.LayoutParams(
		                                                                      RelativeLayout.LayoutParams.FILL_PARENT,
		                                                                      RelativeLayout.LayoutParams.FILL_PARENT);
		// The content area fills the space under the title and above the action bar, or reaches
		// the window bottom when there is none; these rules depend on ids 100 and 101 given when
		// those views were made.
		rl_main.addRule(RelativeLayout.BELOW, 100);
		if (showFooter) {
			rl_main.addRule(RelativeLayout.ABOVE, 101);
		} else {
			rl_main.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		RelativeLayout winarea = ViewFactory.createRelativeLayout(context, rl_main, 102);

		if (!AdStyle.adFactory.applyBackground(winarea)) {
			Drawable bg = showFooter ? ImageAssets.listBackground(getContext(), scale) : new ColorDrawable(Color.WHITE);

			AdUtils.setBackground(winarea, bg);
		}

		// 리스트뷰
		RelativeLayout.LayoutParams rl6 = new RelativeLayout.LayoutParams(
		                                                                  RelativeLayout.LayoutParams.FILL_PARENT,
		                                                                  RelativeLayout.LayoutParams.FILL_PARENT);
		rl6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ListView listview = ViewFactory.createListView(context, rl6, 9);

		listview.setPadding(0, 0, 0, 0);
		// Divider and cache hint take the style's background color, and the divider height comes
		// from the style's layoutMode value.
		listview.setCacheColorHint(AdStyle.adFactory.backgroundColor);
		listview.setDivider(new ColorDrawable(AdStyle.adFactory.backgroundColor));
		listview.setDividerHeight(AdStyle.adFactory.layoutMode);
		// Scroll state changes come back to onScrollStateChanged to clear or resume adapter
		// images.
		listview.setOnScrollListener(this);
		listview.setBackgroundColor(AdStyle.adFactory.borderStyle.textColor);
		winarea.addView(listview);
		win_group.addView(winarea);

		this.addView(win_group);

		// The banner goes above the items; without a fixed action bar the button bar is added as
		// the last list row instead.
		headerView = TextBannerView.create(context, null);
		listview.addHeaderView(headerView);
		if (!showFooter) {
			// 액션 바
			DualButtonBar actionBar = DualButtonBar.create(context, null);
			setFooterViewOnClickListeners(actionBar);
			int bgcolor = AdStyle.adFactory.backgroundColor;
			// A background color of 0 leaves the bar's own background untouched.
			if (bgcolor != 0) {
				actionBar.setBackgroundColor(bgcolor);
			}
			listview.addFooterView(actionBar);
		}

		// 기억해둔다
		listViewId = 9;
		titleViewId = 1;
		closeButtonId = 8;
	}

	/**
	 * A long press on the title asks for confirmation; OK runs a listener bound to the title's
	 * context and Cancel another. Returning true consumes the press so no click follows.
	 */
	public final boolean onTitleLongClick(View view) {
		String message = AdTextResources.getInstance().titleConfirmMessage;
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setMessage(message);
		builder.setPositiveButton(AdTextResources.getInstance().okLabel,
		                          new DialogClickListener2(this).withContext(view.getContext()));
		builder.setNegativeButton(AdTextResources.getInstance().cancelLabel, new DialogClickListener3(this));
		builder.show();
		return true;
	}

	/*
	 * @fullLayout: 큰 창 여부
	 */
	public final int[] computeSizes(float height, float width, float scale, boolean fullLayout, boolean usePortraitStyle) {
		// The result holds six values in slots 0 to 5: window width, window height, title height,
		// action bar height, close area width and style; the remaining slots stay 0.
		int[] mapping = new int[20];
		float wSize, hSize;
		float titleHeightBase, actionBarHeightBase;
		int style;

		// 화면 모드 설정
		if (width > height) {
			style = usePortraitStyle ? 3 : 2;
		} else {
			style = usePortraitStyle ? 2 : 1;
		}

		// 풀스크린이면 버튼바 없음
		if (!fullLayout) {
			mapping[0] = RelativeLayout.LayoutParams.FILL_PARENT;
			mapping[1] = RelativeLayout.LayoutParams.FILL_PARENT;
			mapping[2] = (int)(AdStyle.adFactory.titleStyle.height * scale);
			mapping[3] = 40; // 버튼바 없음.
			mapping[4] = (int)(mapping[2] * 0.9);
			mapping[5] = style;
			return mapping;
		}

		// Framed window: width is a fraction of the screen width and height a ratio of that width.
		// For example a 1080 px wide portrait screen without the large flag gives 1080 × 0.949 ≈
		// 1024.9, rounded to 1025, and 1024.9 × 1.5 ≈ 1537.4, rounded to 1537; the screen height
		// only decides orientation.
		if (width > height) {
			if (usePortraitStyle) {
				titleHeightBase = AdStyle.adFactory.titleStyle.height * scale;
				actionBarHeightBase = AdStyle.adFactory.subtitleStyle.height * scale;
				wSize = width * 0.895f;
				hSize = wSize * 0.647f;
			} else {
				titleHeightBase = AdStyle.adFactory.titleStyle.height * scale;
				actionBarHeightBase = AdStyle.adFactory.subtitleStyle.height * scale;
				wSize = width * 0.825f;
				hSize = wSize * 0.667f;
			}
		} else {
			if (usePortraitStyle) {
				titleHeightBase = AdStyle.adFactory.titleStyle.height * scale;
				actionBarHeightBase = AdStyle.adFactory.subtitleStyle.height * scale;
				wSize = width * 0.909f;
				hSize = wSize * 1.4f;
			} else {
				titleHeightBase = AdStyle.adFactory.titleStyle.height * scale;
				actionBarHeightBase = AdStyle.adFactory.subtitleStyle.height * scale;
				wSize = width * 0.949f;
				hSize = wSize * 1.5f;
			}
		}

		// Adding 0.5 before the int cast rounds positive values to the nearest integer.
		mapping[0] = (int)(wSize + 0.5f);
		mapping[1] = (int)(hSize + 0.5f);
		mapping[2] = (int)(titleHeightBase + 0.5f);
		mapping[3] = (int)(actionBarHeightBase + 0.5f);
		// The close area grows with scale: 33 × 2 + 5 × 0 = 66 at scale 2, and 99 + 5 = 104 at
		// scale 3.
		mapping[4] = (int)(33 * scale + 5 * (scale - 2) + 0.5f);
		mapping[5] = style;
		return mapping;
	}

	/**
	 * Passes null, so any activity stored earlier is kept.
	 */
	public void requestAds() {
		requestAdsFrom(null);
	}

	/**
	 * Progress is shown before RequestAdsThread starts; a null activity leaves the stored one in
	 * place.
	 */
	public void requestAdsFrom(final Activity activity) {
		initProgressDialog(context);
		if (activity != null) {
			this.activity = activity;
		}

		// 광고 요청 작업
		new RequestAdsThread(this).start();
	}

	/**
	 * Without a loaded list this starts a request; otherwise it only refreshes the adapter's
	 * records and updates the empty view.
	 */
	public void refreshOrRequest() {
		if (store == null) {
			requestAds();
		} else {
			adapter.refreshRecords();
			updateEmptyView();
		}
	}

	public void setPopupAppId(long appId) {
		popupAppId = appId;
	}

	/**
	 * The pressed image is added first because StateListDrawable uses the first matching state set
	 * and the empty set matches every state; in the other order the pressed image would never
	 * show. The second argument supplies the pressed image.
	 */
	public final Drawable createStateDrawable(final byte[] normalID, final byte[] focusedID) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, ImageAssets.decodeImage(getContext(), focusedID));
		drawable.addState(new int[] { }, ImageAssets.decodeImage(getContext(), normalID));
		return drawable;
	}

	//
	// 아이템 행 클릭 이벤트
	//
	@Override
	public void onClick(View v) {
		// Rows carry their adapter position as an Integer tag; missing items and items with id 0
		// are ignored.
		int position = (Integer)v.getTag();
		AdItem item = (AdItem)adapter.getItem(position);
		if (item == null) {
			return;
		}

		long itemId = item.getItemId();
		if (itemId == 0) {
			return;
		}

		handleItemClick(item);
	}

	//
	// 아이템 클릭 처리
	//
	public final void handleItemClick(AdItem item) {
		// Items that are ready and can be opened get a confirmation first; the others are loaded
		// in the background under a progress indicator.
		if (item.isReady(context) && item.canOpen(context)) {
			// 확인 메시지 표시
			showSubmitDialog(item);
		} else {
			// 아이템 정보 읽고 화면에 표시
			openItemInBackground(item);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// 롱클릭 이벤트 처리
		int position = (Integer)v.getTag();
		// A missing item or id 0 returns false, leaving the long press unconsumed.
		AdItem item = (AdItem)adapter.getItem(position);
		if (item == null) {
			return false;
		}

		long itemId = item.getItemId();
		if (itemId == 0) {
			return false;
		}

		// 정보 표시하고, 다운로드 기능 제공
		CharSequence s = item.getCampaign();
		String fmt = AdTextResources.getInstance().itemInfoFormat;
		// MessageFormat puts the campaign text in place of {0} in the item info format, e.g.
		// "Campaign: {0}" becomes "Campaign: " followed by that text.
		MessageFormat fmtUtil = new MessageFormat(fmt);
		String text = fmtUtil.format(new Object[] { s });

		AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
		builder.setMessage(text);
		builder.setPositiveButton(AdTextResources.getInstance().downloadLabel,
		                          new DownloadClickListener(this).withContextAndId(v.getContext(), itemId));
		builder.setNeutralButton(AdTextResources.getInstance().helpLabel,
		                         new HelpClickListener(this).withContext(v.getContext()));
		builder.setNegativeButton(AdTextResources.getInstance().cancelLabel, new DialogClickListener(this));
		builder.show();

		return true;
	}

	//
	// 아이템 정보 백그라운드 로드
	//
	public final void openItemInBackground(AdItem item) {
		// 진행 표시
		initProgressDialog(context);
		// Progress is shown before the thread starts; handleItemMessage and handleToastMessage
		// both dismiss it.
		new ItemLoadThread(this, item).start();
	}

	//
	// 참여 확인 메시지 표시
	//
	public final void showSubmitDialog(AdItem item) {
		// 확인 메시지
		AdUtils.showConfirm(context,
		                       "",
		                       AdTextResources.getInstance().submitMessage,
		                       AdTextResources.getInstance().okLabel,
		                       new AdClickListener(this, item),
		                       AdTextResources.getInstance().cancelLabel,
		                       new DialogClickListener(this));
	}

	//
	// 다운로드 시작
	//
	public final void startDownload(AdItem item) {
		// Runs the item's download request on a background thread; no progress is shown here.
		new AdItemMessageThread(this, item).start();
	}

	//
	// 아이템 정보의 메시지 처리
	//
	public final Handler viewHandler = new WeakMessageHandler(this);
	public final Handler reloadHandler = new ReloadHandler(this);
	public final Handler toastHandler = new WeakHandler2(this);

	/**
	 * Expects the loaded AdItem under the key "aditem"; progress is dismissed before the item is
	 * shown.
	 */
	public final void handleItemMessage(Message msg) {
		dismissProgress();
		Bundle bundle = msg.getData();
		AdItem item = bundle.getParcelable("aditem");
		showItem(item);
	}

	/**
	 * Unlike handleItemMessage this accepts a message without data or item; any status message is
	 * shown as a long toast, and the adapter is refreshed in every case.
	 */
	public final void handleToastMessage(Message msg) {
		dismissProgress();
		AdItem item = null;
		if (msg.getData() != null) {
			item = msg.getData().getParcelable("aditem");
		}

		if (item != null) {
			// 에러 있는 경우: 토스트로 알린다
			String err = item.getStatusMessage();
			if (err != null) {
				Toast.makeText(context, err, Toast.LENGTH_LONG).show();
			}
		}

		// 목록 갱신
		adapter.refreshRecords();

	}

	/**
	 * A non-null status message is toasted and the list refreshed. Otherwise the detail view goes
	 * to the first available host: the container view, then the stored activity's content, then
	 * this view's ViewGroup parent; it is then focused so it can take key events.
	 */
	public final void showItem(AdItem item) {
		String err = item.getStatusMessage();
		if (err != null) {
			AdUtils.showToast(context, err);
			adapter.refreshRecords();
		} else {
			AdActivity detailView = AdActivity.create(context,
			                                                      item,
			                                                      screenWidth,
			                                                      screenHeight,
			                                                      listener);
			detailView.setListener(this);

			ViewGroup parentView = null;
			if (getContainerView() != null) {
				parentView = getContainerView();
				parentView.addView(detailView);
			} else if (activity != null) {
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
				activity.addContentView(detailView, lp);
			} else {
				if (getParent() != null && getParent() instanceof ViewGroup) {
					parentView = (ViewGroup)getParent();
					parentView.addView(detailView);
				}
			}

			detailView.setFocusableInTouchMode(true);
			detailView.setFocusable(true);
			detailView.requestFocus();
		}
	}

	/**
	 * Returns early when the list id doesn't resolve. Otherwise it registers a layout listener and
	 * copies the list's divider height and footer count into the shared ScreenMetrics fields, so
	 * it must run after footers are added.
	 */
	public final void setupListView() {
		ListView list = getListView();
		if (list == null) {
			return;
		}

		ViewTreeObserver vto = list.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new LayoutSizeListener(this));

		ScreenMetrics.dividerHeight = list.getDividerHeight();
		ScreenMetrics.footerCount = list.getFooterViewsCount();
	}

	/**
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView,
	 *      int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView,
	 *      int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A fling clears the adapter cache. Every other scroll state resumes image loading.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			if (adapter != null) {
				adapter.clearCache();
			}
		} else {
			if (adapter != null) {
				adapter.resumeImageLoading();
			}
		}
	}

	/**
	 * Publishes this view's new size to the shared ScreenMetrics fields.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// 팝업 가로, 세로 크기 변경 시
		ScreenMetrics.width = w;
		ScreenMetrics.height = h;
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		// 팝업이 보여지기 시작할 때
		if (visibility == View.VISIBLE) {
			// For example, a last request 12 s ago gives a new request; 5 s ago with no refresh
			// flag goes to refreshOrRequest, which requests only if no list is loaded.
			if (AdPrefs.needsRefresh(getContext()) || System.currentTimeMillis() - AdPrefs.getLastRequestTime(getContext()) > 10000L) {
				// 새로고침이 필요하거나 10초가 지났을 때 새 광고 요청
				requestAds();
			} else {
				refreshOrRequest();
			}
		}
	}

	/**
	 * 불러온 광고 목록을 화면에 표시한다.
	 */
	public final void refreshAds() {
		// store is read without a null check, so this runs only after a list has been loaded.
		dismissProgress();
		AdPrefs.markRequested(context);
		headerView.showText(store.getHeaderMessage());

		adapter.setRecords(store);
		// popupAppId is cleared even when the item isn't in the list, so the auto-open is tried
		// once per setPopupAppId.
		if (popupAppId > 0) {
			AdItem item = store.findById(popupAppId);
			if (item != null) {
				openItemInBackground(item);
			}
			popupAppId = 0;
		}

		updateEmptyView();
	}

	@Override
	public void releaseResources() {
	}

	public final void clearAction() {
	}

	/**
	 * Opens a mail app through ACTION_SENDTO with a mailto URI; FLAG_ACTIVITY_NEW_TASK is required
	 * when starting an activity from a non-Activity context.
	 */
	public final void sendSupportEmail() {
		String account = "support@vendor.example";
		Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", account, null));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	public final void showHelp() {
		String title = AdTextResources.getInstance().helpTitle;
		// The help page URL comes from AdUtils and opens in the in-app browser popup.
		String url = AdUtils.getHelpUrl(this.context);
		showPopupView(title, url);
	}

	public final void showPopupView(String title, String url) {
		AdBrowserView popup = AdBrowserView.create(this, false);
		// The browser popup is shown only when this view has a ViewGroup parent; it is added
		// there, focused, titled, given a version line and then loads the URL.
		if (getParent() != null && getParent() instanceof ViewGroup) {
			((ViewGroup)getParent()).addView(popup);
			popup.setFocusableInTouchMode(true);
			popup.setFocusable(true);
			popup.requestFocus();
			popup.setTitle(title);
			popup.setBottomText(AdTextResources.getInstance().versionLabel + "6.34" + SdkInfo.buildSuffix);
			popup.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back key press with a ViewGroup parent is handled: an open detail view (id 96)
		// among the parent's children is closed first, otherwise default handling runs. Every
		// other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& getParent() != null && getParent() instanceof ViewGroup) {
			ViewGroup contentsView = (ViewGroup)getParent();
			AdActivity detail = (AdActivity)ViewFactory.findView(contentsView, 96);
			if (detail != null) {
				detail.close();
				return true;
			}

			return super.onKeyDown(keyCode, event);
		}

		return false;
	}

	@Override
	public void onDismiss() {
		// Clears the adapter cache when the popup goes away.
		if (adapter != null) {
			adapter.clearCache();
		}
	}

	public final void updateEmptyView() {
		// Only layouts with a configured empty view use this; the default layout leaves
		// emptyViewId at 0.
		if (emptyViewId == 0) {
			return;
		}

		View emptyView = findViewById(emptyViewId);
		if (emptyView == null) {
			return;
		}

		View listview = findViewById(listViewId);

		// Zero records shows the empty view and hides the list; INVISIBLE keeps the list's space
		// in the layout.
		if (adapter.getRecordCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			if (listview != null) {
				listview.setVisibility(View.INVISIBLE);
			}
		} else {
			emptyView.setVisibility(View.INVISIBLE);
			if (listview != null) {
				listview.setVisibility(View.VISIBLE);
			}
		}
	}

	// Static accessors used by the listeners, handlers and threads of this dialog.
	public static void dispatchSupportEmail(AdDialog d) { d.sendSupportEmail(); }
	public static void dispatchClear(AdDialog d) { d.clearAction(); }
	public static void dispatchHelp(AdDialog d) { d.showHelp(); }
	public static void dispatchItemMessage(AdDialog d, Message msg) { d.handleItemMessage(msg); }
	public static void dispatchToast(AdDialog d, Message msg) { d.handleToastMessage(msg); }
	public static void dispatchReload(AdDialog d) { d.refreshAds(); }
	public static void dispatchDownload(AdDialog d, AdItem item) { d.startDownload(item); }
	/**
	 * listViewOf exposes the private list lookup, which returns null when the id has no view.
	 */
	public static ListView listViewOf(AdDialog d) { return d.getListView(); }
	public static LayoutOptions getListener(AdDialog d) { return d.listener; }
	// A loaded item goes to the item handler, which opens its detail view.
	public static Handler getReloadHandler(AdDialog d) { return d.toastHandler; }
	public static Handler getViewHandler(AdDialog d) { return d.viewHandler; }
	public static Activity getActivity(AdDialog d) { return d.activity; }
}
