/*
 * Makes the same background API call as ApiTask, but passes the raw result, including any returned
 * Throwable, through ItemFactory.create before onPostExecute sees it. With no factory the result
 * is unchanged.
 */
package ad.view;

import android.content.Context;

public class CallbackApiTask extends ApiTask {
	public final AdApiClient client2;
	public ItemFactory callback2 = null;
	
	public CallbackApiTask(AdApiClient thisObj, Context context, boolean showProgress, ItemFactory callback2, AdLoadCallback callback) {
		super(thisObj, context, showProgress, callback);
		
		client2 = thisObj;
		this.callback2 = callback2;
	}


	@Override
	public Object runInBackground(Object[] params) {
		Object response = super.runInBackground(params);
		
		// 결과를 콜백으로 변환
		if(callback2 != null) response = callback2.create(context, response);
		return response;
	}
}
