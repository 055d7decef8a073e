package ad.view;

import android.content.Context;

import com.tnkfactory.framework.vo.ValueObject;

/** Source of the offer-wall rows: the ad server's ad list. */
public class DataSource {
	public final AdApiClient client;

	public DataSource(AdApiClient client) {
		this.client = client;
	}

	public ValueObject loadAll(Context context) {
		return client.requestAd(context, 0);
	}

	public ValueObject loadById(Context context, int contentId) {
		return client.requestAd(context, contentId);
	}
}
