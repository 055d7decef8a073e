/*
 * VideoSurfaceView calls onReady once asynchronous preparation is requested and onDuration when
 * playback starts.
 */
package ad.view;

public interface MediaListener {
	public void onReady();
	public void onDuration(int duration);
}
