package ad.view;

import android.os.Parcel;

/** Layout of one action row in an app-supplied detail layout: the row layout and its text ids. */
public class LayoutOptionsData {
	public int itemLayoutId = 0;
	public int pointId = 0;
	public int pointTextId = 0;
	public int unitId = 0;
	public int detailId = 0;

	public LayoutOptionsData() {}

	public LayoutOptionsData(Parcel in) {
		itemLayoutId = in.readInt();
		pointId = in.readInt();
		pointTextId = in.readInt();
		unitId = in.readInt();
		detailId = in.readInt();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemLayoutId);
		dest.writeInt(pointId);
		dest.writeInt(pointTextId);
		dest.writeInt(unitId);
		dest.writeInt(detailId);
	}
}
