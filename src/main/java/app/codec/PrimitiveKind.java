/*
 * Each constant pairs a primitive class with its boxed class and byte width. Matches picks the
 * kind for a field or element type, and read and write map the kind onto the ByteBuffer getter and
 * putter of the same width.
 */
package app.codec;

import java.nio.ByteBuffer;

/**
 * The fixed-width values; each is read and written in the buffer's byte order.
 */
public enum PrimitiveKind {
    BYTE(byte.class, Byte.class, 1),
    BOOLEAN(boolean.class, Boolean.class, 1),
    SHORT(short.class, Short.class, 2),
    CHAR(char.class, Character.class, 2),
    INT(int.class, Integer.class, 4),
    FLOAT(float.class, Float.class, 4),
    LONG(long.class, Long.class, 8),
    DOUBLE(double.class, Double.class, 8);

    public final Class primitive;
    public final Class boxed;
    public final int size;

    PrimitiveKind(Class primitive, Class boxed, int size) {
        this.primitive = primitive;
        this.boxed = boxed;
        this.size = size;
    }

    public boolean matches(Class clazz) {
        return primitive.equals(clazz) || boxed.equals(clazz);
    }

    public Object read(ByteBuffer buffer) {
        switch (this) {
            case BYTE: return buffer.get();
            // Any non-zero byte reads as true, while write emits only 1 or 0.
            case BOOLEAN: return buffer.get() != 0;
            case SHORT: return buffer.getShort();
            case CHAR: return buffer.getChar();
            case INT: return buffer.getInt();
            case FLOAT: return buffer.getFloat();
            case LONG: return buffer.getLong();
            // Only DOUBLE reaches the default branch.
            default: return buffer.getDouble();
        }
    }

    /**
     * The value must be exactly the boxed type of this kind: an Integer handed to LONG fails with
     * ClassCastException rather than widening.
     */
    public void write(ByteBuffer buffer, Object value) {
        switch (this) {
            case BYTE: buffer.put((Byte) value); break;
            case BOOLEAN: buffer.put((byte) ((Boolean) value ? 1 : 0)); break;
            case SHORT: buffer.putShort((Short) value); break;
            case CHAR: buffer.putChar((Character) value); break;
            case INT: buffer.putInt((Integer) value); break;
            case FLOAT: buffer.putFloat((Float) value); break;
            case LONG: buffer.putLong((Long) value); break;
            default: buffer.putDouble((Double) value);
        }
    }
}
