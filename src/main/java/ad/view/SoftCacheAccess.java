package ad.view;

/** Marker type of a synthetic access constructor; never instantiated. */
public final class SoftCacheAccess {
	private SoftCacheAccess() {}
}
