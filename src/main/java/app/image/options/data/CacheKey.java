/*
 * Immutable pair of a cache key string and a version number.
 */
package app.image.options.data;

public class CacheKey {
    public final String key;
    public final int version;

    public CacheKey(String key, int version) {
        this.key = key;
        this.version = version;
    }
}
