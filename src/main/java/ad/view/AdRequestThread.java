/*
 * A background thread sends one action request through AdApiClient unless stored preferences show
 * it is already done. run skips the request when actionName is null and AdPrefs.checkRule passes
 * for the app id, or when the action already has a stored timestamp. sendRequest then works under
 * the api lock: it sets the advertising id, may schedule a broadcast and wait for a ref value,
 * builds the parameters, and passes the response to AdResponseHandler.
 */
package ad.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tnkfactory.framework.vo.ValueObject;

import java.util.HashMap;
import java.util.Map;

public class AdRequestThread extends Thread {
    public final AdApiClient api;
    public Context context = null;
    /**
     * When true, the ref check, the alarm and the wait are skipped.
     */
    public boolean checkAlarm = false;
    public String actionName = null;
    /**
     * When set, sendRequest waits ten seconds first, and the value is sent as override_app_id.
     */
    public String appHex = null;
    /**
     * Used as the advertising id when non-empty; otherwise the api resolves the id.
     */
    public String adId = null;

    public AdRequestThread(AdApiClient api, Context context, boolean checkAlarm, String actionName, String appHex, String adId) {
        super();
        this.api = api;
        this.context = context;
        this.checkAlarm = checkAlarm;
        this.actionName = actionName;
        this.appHex = appHex;
        this.adId = adId;
    }

    @Override
    public void run() {
        if (actionName == null) {
            if (AdPrefs.checkRule(context, api.info.id, 2)) {
                return;
            }
        } else {
            long timestamp = AdPrefs.getTimestamp(context, actionName);

            if (timestamp > 0) {
                return;
            }
        }

        sendRequest();
    }

    public final void sendRequest() {
        if (appHex != null) {
            try {
                Thread.sleep(10000);
            } catch (Exception e) {
            }
        }

        // Holding api's monitor makes requests on the same client run one at a time, including the
        // wait of up to 20 seconds below, and guards the shared api.info.
        synchronized (api) {
            if (AdUtils.isEmpty(adId)) {
                api.resolveAdvertisingId(context, api.info);
            } else {
                api.info.advertisingId = adId;
            }

            // Checked again under the lock, so a timestamp stored while this thread waited is
            // seen.
            long timestamp = AdPrefs.getTimestamp(context, actionName);

            if (timestamp > 0) {
                return;
            }

            boolean hasRef = false;
            if (!checkAlarm) {
                hasRef = AdUtils.hasPayApp(context);
                AdPrefs.setHaveRef(context, hasRef);

                int adid = AdPrefs.getRef(context);
                boolean isPaid = AdPrefs.isPaid(context);

                // The broadcast is scheduled only when a ref app exists, no ref is stored yet, and
                // the app is not marked paid.
                if (hasRef && adid == 0 && !isPaid) {
                    Intent intent = new Intent();
                    intent.setClass(context, AdActionReceiver.class);
                    intent.setAction("com.tnkfactory.action.PAY_FOR_ACTION");
                    intent.putExtra("actn_nm", actionName);
                    intent.putExtra("app_hex", appHex);
                    intent.putExtra("adid", api.info.advertisingId);
                    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000, sender);

                    // Polls once a second, up to 20 times, and stops early once a nonzero ref is
                    // stored.
                    for (int i = 0; i < 20; i++) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                        }

                        if (AdPrefs.getRef(context) != 0) {
                            break;
                        }
                    }

                    // The alarm is cancelled and AdPrefs.clear is called whether or not a ref
                    // arrived.
                    alarm.cancel(sender);
                    AdPrefs.clear(context);
                }
            }

            try {
                ValueObject params = api.info.buildRequest(context);
                // The ref is read after any wait, so a value stored during polling is sent.
                params.set("tnk_ref", AdPrefs.getRef(context));
                params.set("have_ref", AdPrefs.hasRef(context));

                String sid = AdPrefs.getSid(context);
                if (sid != null) {
                    params.set("tnk_sid", sid);
                }

                Map<String, Object> overrides = null;
                if (appHex != null) {
                    overrides = new HashMap<>();
                    overrides.put("override_app_id", appHex);
                }

                Object response = api.request(AdUrls.resolve(AdUrls.BASE), AdUrls.resolve(AdUrls.REQUEST), new Object[]{params, actionName}, overrides);
                new AdResponseHandler(api.info.id, 2, actionName).handle(context, response);
            } catch (Exception e) {
                // Any failure while building or sending the request is logged and dropped, with no
                // retry.
                AdLog.error("RPFA " + e);
            }
        }
    }
}
