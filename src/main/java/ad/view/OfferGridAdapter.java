/*
 * Android list adapter that shows AdList records as a grid. Each list row is a ButtonRowLayout of
 * `columns` cells, and getView binds record index row*columns+col into each cell through bindItem.
 * bindItem fills titles, images and type icons, then the price area through bindPriceViews.
 * setRecords and refreshRecords pad the list with blank AdItems so every row is full, and getCount
 * adds one more row that getItemViewType marks as type 1 and getView fills with a
 * SizedLinearLayout. Templates, colors and backgrounds come from the AdapterOptions when given,
 * otherwise from the shared AdStyle.adFactory defaults.
 */
package ad.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class OfferGridAdapter extends BaseAdapter {
	public Context context = null;
	public AdList records = null;
	/**
	 * Cells per row; it must be greater than zero, since it is used as a divisor and a modulus.
	 */
	public int columns = 1;
	/**
	 * Owned by the adapter; clearCache and resumeImageLoading only delegate to it.
	 */
	public ImageLoader imageLoader = null;

	public View.OnClickListener itemClickListener = null;
	public View.OnLongClickListener itemLongClickListener = null;
	public AdapterOptions options = null;

	public OfferGridAdapter(Context ctx, int cols, AdapterOptions initalOptions) {
		context = ctx;
		columns = cols;
		options = initalOptions;
		imageLoader = new ImageLoader(context);
	}

	public void clearCache() {
		imageLoader.clearCache();
	}

	public void setItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	public void setItemLongClickListener(View.OnLongClickListener listener) {
		itemLongClickListener = listener;
	}

	/**
	 * Fills the price area of a cell. Every template has {point} replaced with the item's delay
	 * formatted by getTimeText and {unit} replaced with its action URL. pointTextView must be
	 * non-null whenever styling runs at the end, because it is dereferenced there without a check.
	 */
	public final void bindPriceViews(
			TextView pointTextView,
			TextView labelTextView,
			TextView unitTextView,
			AdItem item
			) {

		long point = item.getDelay();
		String formattedPoint = AdTextResources.getInstance().getTimeText(point);

		String unitText = item.getActionUrl();

		String pointTemplate;
		String labelTemplate = null;
		String unitTemplate = null;

		boolean bPoint = item.launched;
		// stat picks the color and background slot: 3 for launched items, otherwise 2 for web
		// items, 0 for flagged ones and 1 for the rest, so web wins over flagged.
		int stat;
		if (bPoint) {
			stat = 3;
			if (options != null)
				pointTemplate = options.templates.pointTemplate;
			else
				pointTemplate = AdStyle.adFactory.defaults.parts.detailText;

			if (pointTemplate == null)
				pointTemplate = AdTextResources.getInstance().defaultPointTemplate;
		}
		else {
			if (item.isWeb())
				stat = 2;
			else if (item.isFlagged())
				stat = 0;
			else
				stat = 1;

			if (options != null)
				pointTemplate = options.templates.labelTemplate;
			else
				pointTemplate = AdStyle.adFactory.defaults.parts.titleText;

			if (pointTemplate == null)
				pointTemplate = "{point}<br>{unit} ";
		}

		// Label and unit texts always come from the label and unit templates, even for launched
		// items, where they are set but hidden.
		if (options != null) {
			TemplateSet templates = options.templates;
			labelTemplate = templates.labelTemplate;
			unitTemplate = templates.unitTemplate;
		}
		else {
			MultiPartItem defaultParts = AdStyle.adFactory.defaults.parts;
			labelTemplate = defaultParts.titleText;
			unitTemplate = defaultParts.subtitleText;
		}

		if (labelTemplate == null)
			labelTemplate = "{point}<br>{unit}";
		if (unitTemplate == null)
			unitTemplate = "{unit}";

		// For example, the template "{point}<br>{unit} " with time text T and URL U gives "T<br>U
		// ".
		String pointText = pointTemplate.replace("{point}", formattedPoint).replace("{unit}", unitText);
		String mainText = labelTemplate.replace("{point}", formattedPoint).replace("{unit}", unitText);
		String unitText2 = unitTemplate.replace("{point}", formattedPoint).replace("{unit}", unitText);

		// An unlaunched item with a label view shows the label and unit text and blanks the point
		// view. Otherwise the label and unit views keep their text but turn INVISIBLE, which keeps
		// their layout space, and the point view shows the HTML-rendered point text.
		if (!bPoint && labelTextView != null) {
			labelTextView.setText(mainText);
			labelTextView.setVisibility(View.VISIBLE);
			if (unitTextView != null) {
				unitTextView.setText(unitText2);
				unitTextView.setVisibility(View.VISIBLE);
			}
			if (pointTextView != null)
				pointTextView.setText("");
		}
		else {
			if (labelTextView != null) {
				labelTextView.setText(mainText);
				labelTextView.setVisibility(View.INVISIBLE);
			}
			if (unitTextView != null) {
				unitTextView.setText(unitText2);
				unitTextView.setVisibility(View.INVISIBLE);
			}
			if (pointTextView != null)
				pointTextView.setText(Html.fromHtml(pointText));
		}

		// Styling tries the explicit options first, then the default part style for stat. A
		// nonzero background resource or a true result from applyBackground returns early;
		// otherwise the AdColors drawable for stat becomes the background.
		if (options != null) {
			pointTextView.setTextColor(options.templates.getTextColor(stat));
			int drawableRes = options.templates.getBackgroundRes(stat);
			if (drawableRes != 0) {
				pointTextView.setBackgroundResource(drawableRes);
				return;
			}
		}
		else {
			MultiPartItem defaults = AdStyle.adFactory.defaults.parts;
			AdStyle style = defaults.getPart(stat);
			if (style != null) {
				style.applyTextStyle(pointTextView);
				if (style.applyBackground(pointTextView))
					return;
			}
			else
				pointTextView.setTextColor(AdColors.getColor(stat));
		}

		Drawable bg = AdColors.getDrawable(context, stat);
		AdUtils.setBackground(pointTextView, bg);
	}

	/**
	 * Stores the given list itself and appends blank items to it, so the caller's list grows;
	 * records must be non-null.
	 */
	public void setRecords(AdList records) {
		this.records = records;

		// 빈 레코드 추가하여 마지막 행 채우기
		int remains = (this.columns - (records.size() % this.columns)) % this.columns;
		for (int i=0; i<remains; i++)
			records.addItem(new AdItem());

		notifyDataSetChanged();
	}

	public final void bindItem(AdItemView view, AdItem item) {
		long itemId = item.getItemId();
		String imgUrl = item.getImageUrl();
		// An item id of 0 marks a cell with nothing to show. It is hidden with INVISIBLE, which
		// keeps the grid spacing, and its listeners are removed so a recycled cell does not stay
		// clickable.
		if (itemId != 0) {
			TextView nameTextView = view.getTitleView();
			if (nameTextView != null) 
				nameTextView.setText(item.getCampaign().replace(" ", "\u00A0"));
			TextView ctaTextView = view.getBodyView();
			if (ctaTextView != null) 
				ctaTextView.setText(item.getAdvertiser().replace(" ", "\u00A0"));

			ImageView imageView = view.getImageView();
			if (imageView != null) {
				// Without an image URL, the image is loaded by item id, passing the item's expire
				// time.
				if (imgUrl == null)
					imageLoader.displayById(imageView, itemId, item.getExpireTime());
				else
					imageLoader.display(imageView, imgUrl);
			}

			ImageView iconImage = view.getLogoView();
			if (iconImage != null) {
				int type = item.getType();
				switch (type) {
					case 1:
						int resId = AdStyle.adFactory.defaults.typeOneIcon;
						// A resource id of 0 means no icon is configured, so any icon left from a
						// recycled cell is cleared.
						if (resId == 0)
							iconImage.setImageDrawable(null);
						else
							iconImage.setImageResource(resId);
						break;
					case 2:
						int resId2 = AdStyle.adFactory.defaults.typeTwoIcon;
						if (resId2 == 0)
							iconImage.setImageDrawable(null);
						else
							iconImage.setImageResource(resId2);
						break;
					default:
						iconImage.setImageDrawable(null);
						break;

				}
			}

			TextView pointTextView = view.getCtaView();
			if (pointTextView != null)  {
				bindPriceViews(pointTextView, view.getSubTextView(), view.getExtraView(), item);
			}

			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(itemClickListener);
			view.setOnLongClickListener(itemLongClickListener);
		}
		else {
			view.setVisibility(View.INVISIBLE);
			view.setOnClickListener(null);
			view.setOnLongClickListener(null);
		}
	}

	public void resumeImageLoading() {
		imageLoader.resume();
	}

	@Override
	public int getCount() {
		if (records == null)
			return 0;
		else
			return records.size() / columns + 1;
	}

	@Override
	public Object getItem(int position) {
		// Indexes past the end return null. Padding keeps every index in a type 0 row below
		// records.size(), so bindItem never receives null there.
		if (records == null)
			return null;
		else if (position < records.size())
			return records.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// rows past the filled ones use the trailing view type
		int pos = records == null ? 0 : (records.size() / columns);
		return position < pos ? 0 : 1;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final int viewType = getItemViewType(position);
		// The trailing row is created fresh on every call rather than recycled.
		if (viewType == 1)
			return SizedLinearLayout.create(context, position);

		// A recycled view reaching this point can only be a type 0 row, which is why the cast to
		// ButtonRowLayout holds.
		if (view == null)
			view = ButtonRowLayout.create(this.context, this.columns, options);

		// Row 2 with 3 columns covers record indexes 6, 7 and 8.
		int baseOffset = position * this.columns;

		ButtonRowLayout buttonRow = (ButtonRowLayout) view;
		for (int col=0; col<this.columns; col++) {
			int idx = baseOffset + col;
			AdItemView adView = buttonRow.cellAt(col);
			bindItem(adView, (AdItem) getItem(idx));
			// Each cell's tag holds its flat record index.
			adView.setTag(idx);

			// Backgrounds alternate by row parity. A resource id of 0 leaves the cell's current
			// background unchanged.
			if (options != null) {
				int oddOrEven = position % 2;
				if (oddOrEven == 0 && options.evenBackground != 0)
					adView.setBackgroundResource(options.evenBackground);
				else if (oddOrEven == 1 && options.oddBackground != 0)
					adView.setBackgroundResource(options.oddBackground);
			}
			else {
				int oddOrEven = position % 2;
				if (oddOrEven == 0 && AdStyle.adFactory.defaults.evenBackground != 0)
					adView.setBackgroundResource(AdStyle.adFactory.defaults.evenBackground);
				else if (oddOrEven == 1 && AdStyle.adFactory.defaults.oddBackground != 0)
					adView.setBackgroundResource(AdStyle.adFactory.defaults.oddBackground);
			}
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public void refreshRecords() {
		// Reloads the current list in place, then pads it again so the last row is full after the
		// reload.
		if (records == null)
			return;

		records.reload(context);

		// 빈 레코드 추가하여 마지막 행 채우기
		int remains = (this.columns - (records.size() % this.columns)) % this.columns;
		for (int i=0; i<remains; i++)
			records.addItem(new AdItem());

		notifyDataSetChanged();
	}

	public int getRecordCount() {
		// The count includes any padding blanks.
		return records == null ? 0 : records.size();
	}
}
