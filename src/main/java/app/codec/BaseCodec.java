package app.codec;

import app.codec.annotation.FieldLayout;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * One node of a codec tree: either a whole type (field is null) or one field of its owner.
 */
public abstract class BaseCodec {

    public final Class type;
    public final Field field;
    public final FieldLayout layout;

    public BaseCodec(Class clazz) {
        this.type = clazz;
        this.field = null;
        this.layout = null;
    }

    public BaseCodec(Field field) {
        this.type = field.getType();
        this.field = field;
        this.layout = field.getAnnotation(FieldLayout.class);
    }

    /**
     * Element count of an array or collection field; 0 reads to the end of the buffer.
     */
    public int length() {
        return layout == null ? 0 : layout.length();
    }

    /**
     * Byte width of a bytes or String field; 0 takes what is there (to the end when reading).
     */
    public int bytes() {
        return layout == null ? 0 : layout.bytes();
    }

    public abstract Object decode(ByteBuffer buffer);

    public abstract int measure(Object value);

    public abstract void encode(ByteBuffer buffer, Object value);
}
