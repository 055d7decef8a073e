package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class EntryParcelCreator implements Parcelable.Creator {
    public ActionInfo createEntry(Parcel p) {
    	// Builds one ActionInfo from the parcel's current position.
    	return new ActionInfo(p);
    	
    }
    
	public ActionInfo[] newEntryArray(int size) {
		return new ActionInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createEntry(p);
	}

	@Override
	public Object[] newArray(int size) {
		// Typed array, so casting it to ActionInfo[] succeeds.
		return newEntryArray(size);
	}
}
