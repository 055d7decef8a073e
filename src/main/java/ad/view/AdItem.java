/*
 * Wraps one ad record held in AppInfo fields: it exposes the fields through getters, parcels them
 * field by field, and runs the ad's click action. An item is built from a ValueObject, a copy of
 * another AdItem, or a Parcel. Every constructor except the Parcel one stamps genMills with the
 * current time, while the Parcel path restores the saved genMills. Several getters read the items
 * action list by index, so they need at least one action. performAction picks its behaviour from
 * adType: a browser intent for 0, openMarket for 1 and display otherwise, with webviewYn deciding
 * whether parentView is passed on.
 */
package ad.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.tnkfactory.framework.vo.ValueObject;

public class AdItem extends AppInfo implements Parcelable {

	// Set by AdList.filterItems: the app was installed through this ad and can now be run.
	public boolean launched = false;

	/**
	 * A default item has appId 0, which getStatusMessage maps to code2Message whatever retCode
	 * holds.
	 */
	public AdItem() {
		super();
		appId = 0L;
		genMills = System.currentTimeMillis();
	}

	/**
	 * Copies through the AppInfo copy constructor, then overwrites genMills, so the copy's
	 * timestamp is its own creation time.
	 */
	public AdItem(AdItem item) {
		super(item);
		genMills = System.currentTimeMillis();
	}

	public AdItem(ValueObject value) {
		parseFrom(value);
		genMills = System.currentTimeMillis();
	}

	/**
	 * Public pass-throughs to AppInfo's fetchInfo, loadAndCache and checkInstall, returning their
	 * int codes unchanged.
	 */
	public int callFetchInfo(Context context) {
		return super.fetchInfo(context);
	}

	public int callLoadAndCache(Context context, int ret_code) {
		return super.loadAndCache(context, ret_code);
	}

	public int callCheckInstall(Context context) {
		return super.checkInstall(context);
	}

	/**
	 * Several getters here return fields with other names; for example getImageKey returns
	 * videoUrl and getTitle returns description, so check this mapping before renaming anything.
	 */
	public int getType() {
		return badgeTag;
	}

	/**
	 * 이미지 URL 가져오기
	 */
	public String getImageUrl() {
		return bannerImageUrl;
	}

	/**
	 * 비트맵 로드에 쓰이는 이미지 URL 가져오기
	 */
	public String getImagePath() {
		return fadUrl;
	}

	public String getImageKey() {
		return videoUrl;
	}

	/**
	 * 액션 개수 반환
	 */
	public int getActionCount() {
		return items.size();
	}

	/**
	 * 입력된 index 에 해당하는 액션 정보 얻기
	 * 
	 * @param index
	 */
	public ActionInfo getAction(int index) {
		// The index is not checked here; it must lie in 0..getActionCount()-1.
		return items.get(index);
	}

	/**
	 * 첫 번째 액션의 스타일이 0이고 저장된 값이 있는지 확인한다.
	 * 
	 * @param context
	 */
	public boolean isReady(Context context) {
		// True only when AdPrefs holds a ticket for this appId and the first action's actionId is
		// 0. The ticket lookup runs before getStyle reads items.
		String ticket = AdPrefs.getTicket(context, getItemId());
		if (getStyle() == 0 && ticket != null)
			return true;
		else
			return false;
	}

	public boolean isFlagged() {
		// Exact, case-sensitive match on "Y"; a null freeYn gives false because equals is called
		// on the literal.
		return "Y".equals(freeYn);
	}

	public boolean isWeb() {
		// Same null-tolerant form: only an osType of exactly "W" counts as web.
		return "W".equals(osType);
	}

	public long getItemId() {
		return appId;
	}

	public String getAppPackage() {
		return appPkg;
	}

	public int getStyle() {
		// The style and delay getters read an action's actionId and pointAmount; the forms without
		// an index use action 0.
		return getStyleAt(0);
	}

	public int getStyleAt(int index) {
		return items.get(index).actionId;
	}

	public String getAdvertiser() {
		return subtitle;
	}

	public String getCampaign() {
		return title;
	}

	public String getTitle() {
		return description;
	}

	public String getLabel(Context context) {
		return getLabelAt(context, 0);
	}

	public String getLabelAt(Context context, int index) {
		return getAction(index).getDisplayText(context);
	}

	public long getExpireTime() {
		return updateDate;
	}

	public String getStatusMessage() {
		// appId 0 wins over everything, and retCode 0 means no message (null). Codes 1 to 6, 9 and
		// 10 map to AdTextResources strings, with 2 and 9 sharing code2Message. Any other code
		// uses retMsg, then fallbackMessage. Example: appId 5, retCode 7 and retMsg null return
		// fallbackMessage.
		String status = null;
		if (appId == 0) {
			status = AdTextResources.getInstance().code2Message;
		} else if (retCode == 0) {
			status = null;
		} else if (retCode == 2) {
			status = AdTextResources.getInstance().code2Message;

		} else if (retCode == 1) {
			status = AdTextResources.getInstance().code1Message;
		} else if (retCode == 4) {
			status = AdTextResources.getInstance().code4Message;

		} else if (retCode == 9) {
			status = AdTextResources.getInstance().code2Message;
		} else if (retCode == 6) {
			status = AdTextResources.getInstance().code6Message;
		} else if (retCode == 3) {
			status = AdTextResources.getInstance().code3Message;
		} else if (retCode == 10) {
			status = AdTextResources.getInstance().code10Message;
		} else if (retCode == 5) {
			status = AdTextResources.getInstance().code5Message;
		}

		else if (retMsg != null) {
			status = retMsg;
		} else {
			status = AdTextResources.getInstance().fallbackMessage;
		}
		return status;
	}

	public String getIconUrl() {
		return extInfo;
	}

	public long getDelay() {
		return getDelayAt(0);
	}

	public long getDelayAt(int index) {
		return items.get(index).pointAmount;
	}

	public String getActionUrl() {
		// The action URL is the pointUnit field of the first action.
		return items.get(0).pointUnit;
	}

	public boolean canOpen(Context context) {
		// A null package can't be checked, and web items (osType "W") always return false.
		// Otherwise the answer is whether the package is installed on the device.
		if (appPkg == null)
			return false;

		if ("W".equals(osType)) {
			return false;
		} else {

			boolean isInstall = AdUtils.isInstalled(context, appPkg);
			return isInstall;
		}
	}

	/**
	 * Bitmap 이미지 로드
	 */
	public Bitmap loadBitmap(Context context) {
		Bitmap item = null;
		// Without fadUrl there is nothing to fetch; otherwise fadUrl and imageDate are both passed
		// to AdImageCache.fetchBitmap.
		if (fadUrl == null)
			return null;
		item = AdImageCache.fetchBitmap(context, fadUrl, imageDate);
		return item;
	}

	/**
	 * {@link android.os.Parcelable} 구현
	 */
	public AdItem(Parcel parcel) {
		// Restores every field in the order writeToParcel wrote it, so genMills comes from the
		// parcel rather than from the clock.
		readFromParcel(parcel);
	}

	public AdItem(Parcel parcel, AdItemCreator creator) {
		// Delegates to the Parcel constructor; the creator argument is not used.
		this(parcel);
	}

	/**
	 * Android looks up this static field by name to rebuild AdItem instances from a Parcel.
	 */
	public final static Parcelable.Creator CREATOR = new AdItemCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This field order is the parcel layout. readFromParcel must read the same types in the
		// same order, so add or move fields in both methods together.
		dest.writeLong(appId);
		dest.writeInt(adType);
		dest.writeString(trType);
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(appPkg);
		dest.writeString(osType);
		dest.writeString(description);
		dest.writeString(extInfo);
		dest.writeString(devName);
		dest.writeInt(starRate);
		dest.writeInt(styleInfo);

		// items
		dest.writeInt(items.size());
		for (int i = 0; i < items.size(); i++) {
			items.get(i).writeToParcel(dest, 0);
		}

		dest.writeString(bannerImageUrl);
		dest.writeString(fadUrl);
		dest.writeLong(imageDate);
		dest.writeString(videoUrl);
		dest.writeString(clickUrl);
		dest.writeString(installApps);
		dest.writeInt(retCode);
		dest.writeString(retMsg);
		dest.writeString(marketAppId);
		dest.writeString(marketId);
		dest.writeString(apkKey);
		dest.writeString(webviewYn);
		dest.writeInt(weight);
		dest.writeLong(genMills);
		dest.writeInt(extra);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void readFromParcel(Parcel source) {
		appId = source.readLong();
		adType = source.readInt();
		trType = source.readString();
		title = source.readString();
		subtitle = source.readString();
		appPkg = source.readString();
		osType = source.readString();
		description = source.readString();
		extInfo = source.readString();
		devName = source.readString();
		starRate = source.readInt();
		styleInfo = source.readInt();

		// actions
		int count = source.readInt();
		// Cleared first so a reused instance does not keep actions from an earlier read.
		items.clear();
		for (int i = 0; i < count; i++) {
			items.add(new ActionInfo(source));
		}

		bannerImageUrl = source.readString();
		fadUrl = source.readString();
		imageDate = source.readLong();
		videoUrl = source.readString();
		clickUrl = source.readString();
		installApps = source.readString();
		retCode = source.readInt();
		retMsg = source.readString();
		marketAppId = source.readString();
		marketId = source.readString();
		apkKey = source.readString();
		webviewYn = source.readString();
		weight = source.readInt();
		genMills = source.readLong();
		extra = source.readInt();
	}

	/**
	 * 광고 시작. 광고 종류에 따라 광고 동작을 실행한다.
	 * 
	 * @param context
	 */
	public boolean show(Context context, ViewGroup parentView) {
		// Same as the three-argument form with no callback.
		return show(context, parentView, null);
	}

	public boolean show(Context context, ViewGroup parentView,
			ActionCallback response) {
		return performAction(context, parentView, response);
	}

	/*
	 * 광고 동작 및 결과 처리 메서드
	 */
	public final boolean performAction(Context context, ViewGroup parentView,
			ActionCallback response) {
		boolean result = false;
		// adType 0 opens clickUrl in a browser unless it is null or starts with "empty"; a launch
		// failure is logged and leaves result false.
		if (adType == 0) {
			// 링크 브라우저
			if (clickUrl != null && !clickUrl.startsWith("empty")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(clickUrl));
					AdUtils.applyIntentFlags(intent, true);
					context.startActivity(intent);
					result = true;
				} catch (Exception ex) {
					AdLog.log("error while moving on click url : " + clickUrl
							+ ", exception = " + ex.toString());
				}
			}
			// In this branch the callback fires whether or not the browser opened.
			if (response != null)
				response.onAction();
		} else if (adType == 1) {
			String marketResult;
			// With webviewYn "Y" the market step gets parentView; any other value passes null.
			if ("Y".equals(webviewYn)) {
				marketResult = openMarket(context, parentView, response);
			} else {
				marketResult = openMarket(context, null, response);
			}

			// A non-null openMarket result counts as success and is recorded in AdPrefs, together
			// with whether the first action's actionId is 0.
			if (marketResult != null) {
				AdPrefs.markAction(context, appId, (getStyle() == 0), marketResult, appPkg);

				result = true;
			}
		} else {
			// Every other adType goes through display, with the same webviewYn rule for
			// parentView.
			if ("Y".equals(webviewYn)) {
				result = display(context, parentView, response);
			} else {
				result = display(context, null, response);
			}
		}

		return result;
	}

}
