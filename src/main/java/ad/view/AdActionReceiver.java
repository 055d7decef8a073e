/*
 * Handles broadcasts for the ad SDK by branching on the intent action. The two pay actions pass
 * the intent's app and ad identifiers to the shared AdManager's API client. The install referrer
 * broadcast is parsed once for tnk_ref and tnk_sid values, which are saved to AdPrefs. A first
 * install of a package starts an InstallReportThread when a positive value is stored for that
 * package.
 */
package ad.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.net.URLDecoder;

public class AdActionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        Log.i("tnkad", "tnk receiver " + intentAction);
        
		// This branch is a standalone if, so the else-if chain below is still tested afterwards,
		// but none of its actions can equal this one.
		if ("com.tnkfactory.action.PAY_FOR_START".equals(intentAction)) {
			String hex = intent.getStringExtra("app_hex");
			String adid = intent.getStringExtra("adid");
			AdManager man = AdManager.getInstance(context);
			man.getApi().startAccountRequest(context, hex, adid);
		}

		if ("com.tnkfactory.action.PAY_FOR_ACTION".equals(intentAction)) {
			String actionName = intent.getStringExtra("actn_nm");
			String hex = intent.getStringExtra("app_hex");
			String adid = intent.getStringExtra("adid");
			AdManager man = AdManager.getInstance(context);
			man.getApi().startAdRequest(context, actionName, hex, adid);
		}
		else if("com.android.vending.INSTALL_REFERRER".equals(intentAction)) {
            // The handled flag is set before any parsing, so a referrer is processed at most once
            // even when parsing later fails.
            if(AdPrefs.isInstallReferrerHandled(context)) {
                return;
            }
            AdPrefs.markInstallReferrerHandled(context);
            Bundle extras = intent.getExtras();
            String referrer = null;
            if(extras != null) {
                if (extras.containsKey("referrer")) {
                    try {
                        referrer = extras.getString("referrer");
                        try {
                            // If decoding throws, the raw string is kept and the manual
                            // replacements below still turn encoded '=' and '&' into separators.
                            // Example: "tnk_ref%3D12%26tnk_sid%3Dabc" becomes
                            // "tnk_ref=12&tnk_sid=abc", which saves ref id 12 and sid "abc".
                            referrer = URLDecoder.decode(referrer, "utf-8");
                        }
                        catch (IllegalArgumentException e) {
                            Log.w("tnkad", "referrer decode failed", e);
                        }
                        referrer = referrer.replace("%3D", "=");
                        referrer = referrer.replace("%3d", "=");
                        referrer = referrer.replace("%26", "&");
                        Log.i("tnkad", "## referrer = " + referrer);
                        
                        String[] pairs = referrer.split("&");
                        for (String p : pairs) {
                            if (p.startsWith("tnk_ref=")) {
                                try {
                                    // A non-numeric value such as "tnk_ref=x" is logged and
                                    // skipped, and the remaining pairs are still processed.
                                    AdPrefs.saveRefId(context, Integer.parseInt(p.replace("tnk_ref=", "")));
                                }
                                catch (NumberFormatException e) {
                                    Log.w("tnkad", "invalid tnk_ref : " + p, e);
                                }
                            }
                            else if (p.startsWith("tnk_sid=")) {
                                AdPrefs.saveSid(context, p.replace("tnk_sid=", ""));
                            }
                        }
                    }
                    catch (Exception e) {
                        Log.w("tnkad", "install referrer handling failed", e);
                    }
                }
            }
            Log.d("tnkad", "install referrer : " + extras + " , " + referrer);
        }
        else if (Intent.ACTION_PACKAGE_ADDED.equals(intentAction)) {
            String packageName = intent.getData().getSchemeSpecificPart();
            boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            // Updates of an already installed package (EXTRA_REPLACING true) are ignored, so only
            // first installs are reported.
            if (!isReplacing) {
                long receiptId = AdPrefs.getInstallTime(context, packageName);
                if (receiptId > 0) {
                    // The report runs on its own thread, so onReceive returns without waiting for
                    // it.
                    InstallReportThread tracker = new InstallReportThread(this, context, packageName, receiptId);
                    tracker.start();
                }
            }
        }
	}

}
