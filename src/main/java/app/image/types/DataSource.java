package app.image.types;

/**
 * Where a loaded picture came from, as the image library reports it.
 */
public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
