/*
 * Thread that runs the given NativeAdItem's loadContent with that item's own context, off the
 * calling thread.
 */
package ad.view;

/**
 * 백그라운드에서 콘텐츠를 읽는 스레드
 */
public class LoadThread extends Thread {
	public final NativeAdItem host;

	public LoadThread(NativeAdItem host) {
		super();
		this.host = host;
	}

	@Override
	public void run() {
		host.loadContent(NativeAdItem.contextOf(host));
	}
}
