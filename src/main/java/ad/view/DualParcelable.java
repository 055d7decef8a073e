/*
 * An AdStyle holding two child AdStyle instances that point back to it as parent, parceled as its
 * own fields, then first, then second.
 */
package ad.view;

import android.os.Parcel;

public class DualParcelable extends AdStyle {
	public AdStyle first = null;
	public AdStyle second = null;

	public DualParcelable()
	{
		super();
		this.first = new AdStyle();
		this.first.parent = this;
		this.first.textColor = -197380;
		this.first.textSize = 14;
		this.second = new AdStyle();
		this.second.parent = this;
		this.second.textColor = -16579837;
		this.second.textSize = 14;
	}

	/**
	 * Must read in exactly the order writeToParcel writes: base fields, first, then second.
	 */
	public DualParcelable(Parcel in) {
		super(in);
		this.first = new AdStyle(in);
		this.first.parent = this;
		this.second = new AdStyle(in);
		this.second.parent = this;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out,0);
		this.first.writeToParcel(out,0);
		this.second.writeToParcel(out,0);	
	}
}
