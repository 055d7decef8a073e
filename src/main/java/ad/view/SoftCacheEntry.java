package ad.view;

import java.lang.ref.SoftReference;

/**
 * Holds a soft reference together with its cache key.
 */
public class SoftCacheEntry
{
	public SoftReference bitmapRef;

	public int cacheKey;

	public SoftCacheEntry()
	{
	}

	/**
	 * The access argument is unused; this behaves like the no-argument constructor.
	 */
	public SoftCacheEntry(SoftCacheAccess access)
	{
		this();
	}
}
