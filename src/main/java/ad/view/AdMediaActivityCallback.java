package ad.view;

import com.tnkfactory.ad.AdMediaActivity;

public class AdMediaActivityCallback implements MediaCallback
{
	public final AdMediaActivity activity;

	public AdMediaActivityCallback(AdMediaActivity activity)
	{
		this.activity = activity;
	}

	public AdMediaActivityCallback(AdMediaActivity paramAdMediaActivity, InitArgs paramInitArgs)
	{
		this(paramAdMediaActivity);
	}

	/**
	 * Accept and reject both finish the activity. The nested call runs only when the lookup
	 * returns non-null.
	 */
	@Override
	public void onAccept()
	{
		if (AdMediaActivity.k(this.activity) != null)
			AdMediaActivity.k(this.activity).b(1);
		this.activity.finish();
	}

	/**
	 * point is not used.
	 */
	@Override
	public void onReject(int point)
	{
		if (AdMediaActivity.k(this.activity) != null)
			AdMediaActivity.k(this.activity).b(0);
		this.activity.finish();
	}

	@Override
	public void onError(AdItem2 item)
	{
	}

	@Override
	public boolean onBeforeClose(AdItem2 item)
	{
		if (AdMediaActivity.k(this.activity) != null)
			AdMediaActivity.k(this.activity).a();
		return false;
	}

	@Override
	public void onLoaded(AdItem2 item)
	{
		AdMediaActivity.o(this.activity);
	}
}
