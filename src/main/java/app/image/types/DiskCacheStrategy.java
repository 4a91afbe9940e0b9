package app.image.types;

/**
 * Whether a loaded picture is also kept as a file of its own (ImageCache): NONE loads it straight
 * into the view, ALL downloads the file, keeps a copy and shows the copy.
 */
public enum DiskCacheStrategy {
    NONE,
    ALL
}
