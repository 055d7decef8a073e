/*
 * Holds an app-supplied cell layout as resource ids, paddings and colors, and carries it across a
 * Parcel: the fifteen ints go out as one int array, followed by the TemplateSet's own data.
 */
package ad.view;

import android.os.Parcel;

/** An app-supplied layout for the offer-wall cells: the layout id and the ids of its views. */
public class AdapterOptions {
	public int layoutId = 0;
	public int height = 0;
	public int imageId = 0;
	public int bodyId = 0;
	public int ctaId = 0;
	public int subTextId = 0;
	public int extraId = 0;
	public int extraTextId = 0;
	public int paddingLeft = 0;
	public int paddingTop = 0;
	public int paddingRight = 0;
	public int paddingBottom = 0;
	public int cellColor = 0;
	public int evenBackground = 0;
	public int oddBackground = 0;
	public TemplateSet templates = new TemplateSet();

	public AdapterOptions() {}

	/**
	 * Fields are read by array position, so this order must match writeToParcel exactly; an array
	 * shorter than fifteen throws ArrayIndexOutOfBoundsException. The TemplateSet is read after
	 * the array because it was written after it.
	 */
	public AdapterOptions(Parcel in) {
		int[] v = in.createIntArray();
		layoutId = v[0]; height = v[1]; imageId = v[2]; bodyId = v[3]; ctaId = v[4]; subTextId = v[5];
		extraId = v[6]; extraTextId = v[7]; paddingLeft = v[8]; paddingTop = v[9]; paddingRight = v[10];
		paddingBottom = v[11]; cellColor = v[12]; evenBackground = v[13]; oddBackground = v[14];
		templates = new TemplateSet(in);
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeIntArray(new int[] { layoutId, height, imageId, bodyId, ctaId, subTextId, extraId, extraTextId,
				paddingLeft, paddingTop, paddingRight, paddingBottom, cellColor, evenBackground, oddBackground });
		templates.writeToParcel(dest, flags);
	}
}
