package app.image.types;

/**
 * The bitmap format a picture is decoded to.
 */
public enum DecodeFormat {
    PREFER_RGB_565,
    PREFER_ARGB_8888
}
