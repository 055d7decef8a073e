/*
 * Style made of four AdStyle parts plus a type code and three optional texts, with a matching
 * Parcel constructor and writeToParcel.
 */
package ad.view;

import android.os.Parcel;

/**
 * Style holding four sub-styles that point back to this item through parent, plus three texts.
 */
public class MultiPartItem extends AdStyle {
	
	public AdStyle firstPart = null;
	public AdStyle secondPart = null;
	public AdStyle thirdPart = null;
	public AdStyle fourthPart = null;
	public int partType = -2;
	public String titleText = null;
	public String subtitleText = null;
	public String detailText = null;

	/**
	 * Default parts get text size 12 and colors from AdColors.colorAt, indexes 0 to 3 in order.
	 */
	public MultiPartItem() {
		super();

		firstPart = new AdStyle();
		firstPart.parent = this;
		firstPart.textColor = AdColors.colorAt(0);
		firstPart.textSize = 12;
		
		secondPart = new AdStyle();
		secondPart.parent = this;
		secondPart.textColor = AdColors.colorAt(1);
		secondPart.textSize = 12;
		
		thirdPart = new AdStyle();
		thirdPart.parent = this;
		thirdPart.textColor = AdColors.colorAt(2);
		thirdPart.textSize = 12;
		
		fourthPart = new AdStyle();
		fourthPart.parent = this;
		fourthPart.textColor = AdColors.colorAt(3);
		fourthPart.textSize = 12;
		
		// partType and the inherited height both start at 46, replacing the field default of -2.
		partType = 46;
		height = 46;
		titleText = null;
		subtitleText = null;
		detailText = null;
	}
	
	/**
	 * Index 0 to 3 selects a part, and any other index returns null.
	 */
	public AdStyle getPart(int index) {
		switch(index) {
		case 0: return firstPart;
		case 1: return secondPart;
		case 2: return thirdPart;
		case 3: return fourthPart;
		}
		return null;
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: superclass fields, the four parts,
	 * partType, then the three texts. Changing either side requires the same change on the other.
	 */
	public MultiPartItem(Parcel in) {
		super(in);

		this.firstPart = new AdStyle(in);
		// Each parent link is set again after its part is read back from the Parcel.
		this.firstPart.parent = this;
		
		this.secondPart = new AdStyle(in);
		this.secondPart.parent = this;
		
		this.thirdPart = new AdStyle(in);
		this.thirdPart.parent = this;
		
		this.fourthPart = new AdStyle(in);
		this.fourthPart.parent = this;
		
		this.partType = in.readInt();
		this.titleText = in.readString();
		this.subtitleText = in.readString();
		this.detailText = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Superclass fields go first, so AdStyle's own Parcel constructor can read them back
		// before the parts.
		super.writeToParcel(out, 0);
		
		firstPart.writeToParcel(out, 0);
		secondPart.writeToParcel(out, 0);
		thirdPart.writeToParcel(out, 0);
		fourthPart.writeToParcel(out, 0);
		out.writeInt(this.partType);
		out.writeString(this.titleText);
		out.writeString(this.subtitleText);
		out.writeString(this.detailText);
	}
}
