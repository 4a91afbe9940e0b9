/*
 * Codes one fixed-width value by handing it to its PrimitiveKind. The field constructor serves
 * scalar fields, and the class constructor serves array elements, which have no Field of their
 * own.
 */
package app.codec;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PrimitiveCodec extends BaseCodec {

    public final PrimitiveKind kind;

    public PrimitiveCodec(Field field, PrimitiveKind kind) {
        super(field);
        this.kind = kind;
    }

    public PrimitiveCodec(Class clazz, PrimitiveKind kind) {
        super(clazz);
        this.kind = kind;
    }

    @Override
    public Object decode(ByteBuffer buffer) {
        return kind.read(buffer);
    }

    @Override
    public int measure(Object value) {
        // The width does not depend on the value, so null measures the same as any other.
        return kind.size;
    }

    @Override
    public void encode(ByteBuffer buffer, Object value) {
        if (value == null) {
            // a null value keeps its width as zeros
            ((Buffer) buffer).position(buffer.position() + kind.size);
        } else {
            kind.write(buffer, value);
        }
    }
}
