package app.codec;

/**
 * Marks a type whose {@link app.codec.annotation.FieldLayout} fields ObjectCodec writes back to
 * back, in field order.
 */
public interface CodecMarker {
}
