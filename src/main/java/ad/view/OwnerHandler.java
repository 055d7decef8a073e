/*
 * Handler that holds its AdImageView only through a WeakReference, so pending messages do not keep
 * the view in memory.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
メッセージが来たら、まだ生きているownerに処理を渡す。
*/
public class OwnerHandler extends Handler {
	public final WeakReference ownerRef;
	
	public OwnerHandler(AdImageView owner) {
		ownerRef = new WeakReference(owner);
	}
	
	@Override
	public void handleMessage(Message msg) {
		AdImageView owner = (AdImageView) ownerRef.get();
		// Message contents are ignored, and messages are dropped once the view has been collected.
		if (owner != null) AdImageView.dispatchRequest(owner);
	}
}
