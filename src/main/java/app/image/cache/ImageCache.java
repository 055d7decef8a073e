/*
 * Declares an empty marker type, implemented here by the LRU bitmap memory cache.
 */
package app.image.cache;

public interface ImageCache {
}
