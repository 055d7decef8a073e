/*
 * Style node that groups a top and a bottom text style, a MultiPartItem and four padding values,
 * and can be written to and rebuilt from a Parcel. Each child gets its parent set to this node,
 * both in the default constructor and after being read from a parcel. The parcel constructor must
 * read in exactly the order writeToParcel writes: base style, top, bottom, image item, then left,
 * top, right and bottom padding.
 */
package ad.view;

import android.os.Parcel;
import android.view.ViewGroup;

public class PanelNode extends AdStyle {
	public AdStyle topItem = null;
	public AdStyle bottomItem = null;
	public MultiPartItem imageItem = null;
	public int paddingLeft = 0;
	public int paddingTop = 0;
	public int paddingRight = 0;
	public int paddingBottom = 0;
	
	public PanelNode() {
		this.height = 79;
		this.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
		
		topItem = new AdStyle();
		topItem.parent = this;
		topItem.textSize = 14;
		topItem.textColor = 0xFF010101;
		bottomItem = new AdStyle();
		bottomItem.parent = this;
		bottomItem.textSize = 10;
		bottomItem.textColor = 0xFF868686;
		imageItem = new MultiPartItem();
		imageItem.parent = this;
		imageItem.textSize = 10;
		paddingLeft = 0;
		paddingTop = 0;
		paddingRight = 0;
		paddingBottom = 0;
	}
	
	public PanelNode(Parcel source) {
		super(source);
		topItem = new AdStyle(source);
		// The parent link is not stored in the parcel, so it is set again here after each child is
		// read.
		topItem.parent = this;
		bottomItem = new AdStyle(source);
		bottomItem.parent = this;
		imageItem = new MultiPartItem(source);
		imageItem.parent = this;
		paddingLeft = source.readInt();
		paddingTop = source.readInt();
		paddingRight = source.readInt();
		paddingBottom = source.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes each part with flags 0 regardless of the flags passed in.
		super.writeToParcel(dest, 0);
		topItem.writeToParcel(dest, 0);
		bottomItem.writeToParcel(dest, 0);
		imageItem.writeToParcel(dest, 0);
		dest.writeInt(paddingLeft);
		dest.writeInt(paddingTop);
		dest.writeInt(paddingRight);
		dest.writeInt(paddingBottom);
	}
	
}
