/*
 * Style with two child styles, a MultiPartItem primary and an AdStyle secondary, each pointing
 * back to this as parent. The default constructor sets sizes and colours. Parceling writes this
 * style, then primary, then secondary, and the Parcel constructor reads them back in that same
 * order.
 */
package ad.view;

import android.os.Parcel;

public class AppPairData extends AdStyle {
    public AdStyle secondary = null;
    public MultiPartItem primary = null;

    public AppPairData() {
        height = 79;
        textSize = 13;
        textColor = -16711423;
        primary = new MultiPartItem();
        primary.parent = this;
        primary.textSize = 12;
        secondary = new AdStyle();
        secondary.parent = this;
        secondary.textSize = 12;
        secondary.textColor = -11119018;
    }

    public AppPairData(Parcel parcel) {
        super(parcel);
        primary = new MultiPartItem(parcel);
        primary.parent = this;
        secondary = new AdStyle(parcel);
        secondary.parent = this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, 0);
        primary.writeToParcel(parcel, 0);
        secondary.writeToParcel(parcel, 0);
    }
}
