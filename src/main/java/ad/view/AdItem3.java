package ad.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A native-ad request made for the app (AdTracker.createAdItem). It loads one ad of its form type
 * into a NativeAdItem presenter, hands the presenter to the app's AdCallback, and passes the
 * load's show and close events on to it.
 */
public class AdItem3 implements Parcelable, AdListener {
	/** What the loader last showed: the id of that ad. */
	public static class LoadState {
		public long count = 0;
	}

	public final LoadState adData = new LoadState();
	public Context context = null;
	public int formType = 0;
	public AdCallback callback = null;
	public NativeAdItem presenter = null;

	public AdItem3(Context context, int formType, AdCallback callback) {
		this.context = context;
		this.formType = formType;
		this.callback = callback;
	}

	public AdItem3(Parcel in) {
		formType = in.readInt();
		adData.count = in.readLong();
	}

	public static final Parcelable.Creator CREATOR = new ItemParcelCreator();

	/** Starts loading an ad for the named placement; the result arrives on the UI thread. */
	public void requestAd(String name) {
		presenter = new NativeAdItem(context, this, this);
		if (callback != null) {
			callback.setPresenter(presenter);
		}
		NativeAdItem.setAdState(presenter, 1);
		AdManager.getInstance(context).getApiClient().requestLogin(context, name, formType, new AdRequestCallback(presenter));
	}

	@Override
	public void onShowAd(ImageAdItem item) {
		if (callback != null) callback.onShow();
	}

	@Override
	public void onCloseWithReason(int reason) {
		if (callback != null) {
			callback.onResult(reason);
			callback.onClose();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(formType);
		dest.writeLong(adData.count);
	}
}
