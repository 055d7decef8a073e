/*
 * Parcelable wrapper around one AdLayoutConfig: the no-argument constructor makes a fresh config,
 * the Parcel constructor reads one back, and writeToParcel hands writing to that config.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 광고 목록 화면을 표시하기 위한 설정.
 */
public class AdConfig implements Parcelable {
	public AdLayoutConfig config = null;

	public AdConfig() {
		config = new AdLayoutConfig();
	}
	
	public AdConfig(Parcel src){
		config = new AdLayoutConfig(src);
	}

	public static final Parcelable.Creator< ? > CREATOR = new ItemCreator();

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		config.writeToParcel(parcel, 0);
	}

	public static int count = 0;

}
