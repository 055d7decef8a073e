/*
 * An AdStyle made of header, body and footer style parts plus an enabled flag, each part having
 * this object as parent. Both constructors build the parts and set their parents; the parcel
 * constructor reads them in the same order writeToParcel writes.
 */
package ad.view;

import android.os.Parcel;

public class ParcelableState extends AdStyle {
	public HeaderPart header = null;
	public AppPairData body = null;
	public DualParcelable footer = null;
	public boolean enabled = true;

	public ParcelableState() {
		super();
		this.header = new HeaderPart();
		this.header.parent = this;
		this.body = new AppPairData();
		this.body.parent = this;
		this.footer = new DualParcelable();
		this.footer.parent = this;
		this.enabled = true;
	}

	public ParcelableState(Parcel in) {
		super(in);
		this.header = new HeaderPart(in);
		this.header.parent = this;
		this.body = new AppPairData(in);
		this.body.parent = this;
		this.footer = new DualParcelable(in);
		this.footer.parent = this;
		// The flag is written as an int, 1 for true, so any other value reads back as false.
		this.enabled = (in.readInt()==1 ? true : false);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out,0);
		this.header.writeToParcel(out,0);
		this.body.writeToParcel(out,0);
		this.footer.writeToParcel(out,0);
		out.writeInt(this.enabled ? 1 : 0);
	}


}
