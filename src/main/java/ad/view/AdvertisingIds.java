package ad.view;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The advertising id. Google's ads-identifier client is not in the build, so an id made once per
 * install stands for it; tracking is allowed.
 */
public final class AdvertisingIds {
	private AdvertisingIds() {}

	public static StringFlag fetch(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("tnkad_adid", Context.MODE_PRIVATE);
		String id = prefs.getString("adid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("adid", id).apply();
		}
		return new StringFlag(id, true);
	}
}
