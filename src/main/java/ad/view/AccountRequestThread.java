package ad.view;

import android.content.Context;

/**
 * The "pay for start" request: an AdRequestThread without an action name, guarded once per app
 * by rule 2.
 */
public class AccountRequestThread extends AdRequestThread {
	public AccountRequestThread(AdApiClient api, Context context, boolean checkAlarm, String appHex, String adId) {
		super(api, context, checkAlarm, null, appHex, adId);
	}
}
