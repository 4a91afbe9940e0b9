/*
 * Turns the field value into raw bytes (Strings through the charset, boxed Byte arrays with null
 * elements as zero) and back. Encode and measure agree on the width, and decode rebuilds the
 * field's declared type.
 */
package app.codec;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A byte[] or String field: fixed width when FieldLayout.bytes is set (short values are padded
 * with zeros, long ones cut), otherwise its own length, reading to the end of the buffer.
 */
public class ByteArrayCodec extends BaseCodec {

    public final Charset charset;

    public ByteArrayCodec(Field field, Charset charset) {
        super(field);
        this.charset = charset;
    }

    private byte[] toBytes(Object value) {
        if (value == null) {
            return new byte[0];
        }
        if (value instanceof String) {
            return ((String) value).getBytes(charset);
        }
        if (value instanceof Byte[]) {
            Byte[] boxed = (Byte[]) value;
            byte[] bytes = new byte[boxed.length];
            for (int i = 0; i < boxed.length; i++) {
                bytes[i] = boxed[i] == null ? 0 : boxed[i];
            }
            return bytes;
        }
        return (byte[]) value;
    }

    @Override
    public Object decode(ByteBuffer buffer) {
        // A fixed width never reads past the buffer's end, so a short buffer gives fewer bytes
        // rather than an exception.
        int width = bytes() > 0 ? Math.min(bytes(), buffer.remaining()) : buffer.remaining();
        byte[] bytes = new byte[width];
        buffer.get(bytes);
        if (String.class.equals(type)) {
            int end = bytes.length;
            // Trailing zero bytes are dropped so padding from encode does not reach the String:
            // with a width of 8, "abc" is read back as "abc", not with five NULs after it.
            while (end > 0 && bytes[end - 1] == 0) {
                end--;
            }
            return new String(bytes, 0, end, charset);
        }
        if (Byte[].class.equals(type)) {
            Byte[] boxed = new Byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                boxed[i] = bytes[i];
            }
            return boxed;
        }
        return bytes;
    }

    @Override
    public int measure(Object value) {
        return bytes() > 0 ? bytes() : toBytes(value).length;
    }

    @Override
    public void encode(ByteBuffer buffer, Object value) {
        byte[] bytes = toBytes(value);
        int width = measure(value);
        buffer.put(bytes, 0, Math.min(width, bytes.length));
        // Padding only moves the position; the skipped bytes keep whatever the buffer holds, which
        // is zero in the fresh buffer EndianReader allocates.
        if (width > bytes.length) {
            ((Buffer) buffer).position(buffer.position() + width - bytes.length);
        }
    }
}
