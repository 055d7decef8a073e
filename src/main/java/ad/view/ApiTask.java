/*
 * Runs one AdApiClient.invoke call on a background thread and reports the outcome to an
 * AdLoadCallback on the UI thread. execute first asks the client's requestHolder whether the url
 * and websiteid pair is held back, and if so it starts nothing. runInBackground resolves the
 * advertising id, sleeps delayMillis when it is positive, and invokes the client with params taken
 * as url, websiteid and data. Failures are returned as Throwable results rather than thrown, and
 * onPostExecute uses isError to route each result to onError or onSuccess.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

public class ApiTask extends ProgressTask {
	public final AdApiClient client;
	public AdLoadCallback callback = null;
	
	public ApiTask(AdApiClient thisObj, Context context, boolean showProgress, AdLoadCallback callback) {
		super(context, showProgress);
		client = thisObj;
		this.callback = callback;

		// Zero means no sleep before the call; a caller can set delayMillis after construction and
		// before execute.
		delayMillis = 0;
	}

	@Override
	public Object runInBackground(Object[] params) {
		final String adid = client.resolveAdvertisingId(context, client.adIdSource);
		if (AdUtils.isEmpty(adid)) {
			// A missing advertising id is returned as a NullPointerException result, not thrown,
			// so it reaches onPostExecute like the other results.
			return new NullPointerException("no adid");
		}

		try {
			if(delayMillis > 0)Thread.sleep(delayMillis);
			Object data = params[2];
			// A single non-array payload is wrapped so invoke always receives an Object[]; for
			// example "abc" becomes {"abc"}.
			if (!(data instanceof Object[])) {
				data = new Object[] { data };
			}
			return client.invoke(String.valueOf(params[0]),
					String.valueOf(params[1]), (Object[]) data);
		} catch (Throwable e) {
			// 예외가 발생하면 예외를 결과로 리턴
			return e;
		}
	}

	@SuppressLint("InlinedApi")
	public void execute(String url, String websiteid, Object[] data) {
		if(client.requestHolder.isEnabled(url, websiteid)) {
			// 이 요청을 보류했다. 아무것도 하지 않아야 한다.
			return;
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// From Honeycomb on, the thread-pool executor is requested explicitly so API tasks can
			// run in parallel instead of one after another.
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, websiteid, data);
		} else {
			super.execute(url, websiteid, data);
		}
	}

	@Override
	public void onPostExecute(Object result) {
		// UI 쓰레드에서 호출됨
		super.onPostExecute(result);
		
		if (isError(result)) {
			if (callback == null)
				return;
			// Exceptions thrown by the callback are caught and logged so they do not escape
			// onPostExecute.
			try {
				callback.onError(context, (Throwable) result);
			} catch (Throwable error) {
				AdLog.log(callback.getClass().getName()
						+ " : Unexpected error at onError() "
						+ error.toString());
			}
		} else {
			if (callback == null)
				return;
			
			try {
				callback.onSuccess(context, result);
			} catch (Throwable error) {
				AdLog.log(callback.getClass().getName()
						+ " : Unexpected error at onReturn() "
						+ error.toString());
			}
		}
	}

	public long delayMillis = 0;
}
