/*
 * Background thread that waits ten seconds, checks that a package is installed and then sends an
 * install request for an ad id. It stops early when the package is absent or no preference value
 * exists for the ad id. On a return code of 0 or 4 it stores the package name in preferences under
 * the ad id.
 */
package ad.view;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tnkfactory.framework.vo.ValueObject;

public class InstallReportThread extends Thread {
	public final AdActionReceiver receiver;

	public Context context = null;
	public AdApiClient apiClient = null;
	public long adId = 0;
	public String packageName = null;

	public InstallReportThread(AdActionReceiver aar, Context context, String packageName, long adId) {
		super();
		this.receiver = aar;
		this.context = context;
		// The API client comes from the AdManager instance for this context.
		this.apiClient = AdManager.getInstance(context).getApiClient();
		this.adId = adId;
		this.packageName = packageName;
	}

	public void run() {
		// Wait before checking whether the package is installed.
		try {
			sleep(10000L);
		} catch (InterruptedException e) {
		}

		try {
			// If the package is missing, this logs and ends without reporting.
			this.context.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e1) {
			AdLog.log(this.packageName + " APIS " + e1.toString());
			return;
		}

		try {
			if (AdPrefs.getValue(this.context, this.adId) == null) {
				return;
			}

			// Runs before the request, which reads the device id from the same deviceInfo.
			this.apiClient.resolveAdvertisingId(this.context, this.apiClient.deviceInfo);
			AdApiClient ace = this.apiClient;
			ValueObject conn = (ValueObject) ace.request(
					AdUrls.decode(AdUrls.INSTALL_SERVICE),
					AdUrls.decode(AdUrls.INSTALL_ACTION), new Object[] { ace.deviceInfo.getDeviceId(this.context), Long.valueOf(this.adId) });
		
			// A null or empty response stores nothing.
			if ((conn != null) && (conn.size() > 0)) {
				int ret_cd = conn.getInt("ret_cd");
				if ((ret_cd == 0) || (ret_cd == 4))
					AdPrefs.putValue(this.context, String.valueOf(this.adId), 0, "__tnk_install_", this.packageName);
			}
		} catch (Exception e) {
			// Any exception in the lookup, request or parsing is logged and ends the thread.
			AdLog.log("APIS " + e.toString());
		}
	}
}
