package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class EntryParcelCreator implements Parcelable.Creator {
    public ParcelableEntry createEntry(Parcel p) {
    	// Builds one ParcelableEntry from the parcel's current position.
    	return new ParcelableEntry(p);
    	
    }
    
	public ParcelableEntry[] newEntryArray(int size) {
		return new ParcelableEntry[size];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createEntry(p);
	}

	@Override
	public Object[] newArray(int size) {
		// Typed array, so casting it to ParcelableEntry[] succeeds.
		return newEntryArray(size);
	}
}
