/*
 * Relays media ad events to an AdMediaActivity. onAccept and onReject pass progress 1 or 0 to the
 * object AdMediaActivity.k returns, when it is non-null, and then finish the activity.
 * onBeforeClose calls onComplete on that object and returns false. onLoaded passes the activity to
 * AdMediaActivity.o.
 */
package ad.view;

import com.tnkfactory.ad.AdMediaActivity;

public class AdMediaActivityCallback implements MediaCallback
{
	public final AdMediaActivity activity;

	public AdMediaActivityCallback(AdMediaActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The InitArgs argument is not stored; this delegates to the one-argument constructor.
	 */
	public AdMediaActivityCallback(AdMediaActivity paramAdMediaActivity, InitArgs paramInitArgs)
	{
		this(paramAdMediaActivity);
	}

	@Override
	public void onAccept()
	{
		if (AdMediaActivity.k(this.activity) != null)
			AdMediaActivity.k(this.activity).onProgress(1);
		this.activity.finish();
	}

	@Override
	public void onReject(int point)
	{
		if (AdMediaActivity.k(this.activity) != null)
			AdMediaActivity.k(this.activity).onProgress(0);
		this.activity.finish();
	}

	@Override
	public void onError(ImageAdItem item)
	{
	}

	@Override
	public boolean onBeforeClose(ImageAdItem item)
	{
		if (AdMediaActivity.k(this.activity) != null)
			AdMediaActivity.k(this.activity).onComplete();
		return false;
	}

	@Override
	public void onLoaded(ImageAdItem item)
	{
		AdMediaActivity.o(this.activity);
	}
}
