/*
 * Declares completion, progress (with a resource id) and result (with a retrial flag) callbacks.
 */
package ad.view;

public interface StatusCallback {
	abstract void onComplete();
	abstract void onProgress(int resid);
	abstract void onResult(boolean retrial);
}
