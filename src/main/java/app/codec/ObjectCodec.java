/*
 * Encodes and decodes an object by handing each of its fields to a child codec chosen from that
 * field's type, in the order FieldScanner returns the fields. The constructor builds the codec
 * list once. decode, measure and encode then walk that same list, so the encoded bytes are each
 * field's encoding laid end to end. A field whose type is marked gets a nested ObjectCodec, so the
 * process recurses through the object graph.
 */
package app.codec;

import com.gartetro.keep.taira.exception.TairaInternalException;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;

public class ObjectCodec extends BaseCodec {

    /**
     * Child codecs in field order; decode and encode depend on this order matching on both sides.
     */
    public List<BaseCodec> codecs = new LinkedList<>();
    public Charset charset;

    public ObjectCodec(Class clazz, Charset charset) {
        super(clazz);
        this.charset = charset;
        // Runs after charset is assigned, because nested object, byte and array codecs are built
        // with this.charset.
        this.resolveFields();
    }

    public ObjectCodec(Field field, Charset charset) {
        super(field);
        this.charset = charset;
        this.resolveFields();
    }

    @Override
    public Object decode(ByteBuffer buffer) {
        // Fields are set in list order as each child codec consumes its bytes from the shared
        // buffer position.
        Object obj = ReflectUtils.newInstance(this.type);
        for (BaseCodec codec : this.codecs) {
            Object value = codec.decode(buffer);
            ReflectUtils.setFieldValue(obj, codec.field, value);
        }
        return obj;
    }

    @Override
    public int measure(Object value) {
        int length = 0;
        for (BaseCodec codec : this.codecs) {
            Object fvalue = ReflectUtils.getFieldValue(value, codec.field);
            length += codec.measure(fvalue);
        }
        return length;
    }

    @Override
    public void encode(ByteBuffer buffer, Object value) {
        if (value == null) {
            // a null object still occupies its full size in the buffer
            int size = this.measure(null);
            ((Buffer) buffer).position(buffer.position() + size);
        } else {
            for (BaseCodec codec : this.codecs) {
                Object fvalue = ReflectUtils.getFieldValue(value, codec.field);
                codec.encode(buffer, fvalue);
            }
        }
    }

    /**
     * The checks are ordered. A matching primitive kind wins over the marker test, and byte-array
     * and String fields are taken before the generic array check. So a byte[] field gets
     * ByteArrayCodec rather than ArrayCodec, unless a PrimitiveKind matches it first.
     */
    public final void resolveFields() {
        this.codecs.clear();
        List<Field> fields = FieldScanner.getFields(this.type);
        for (Field field : fields) {
            PrimitiveKind kind = CodecTypes.findKind(field.getType());
            if (kind != null) {
                this.codecs.add(new PrimitiveCodec(field, kind));
            } else if (CodecTypes.isMarkedType(field.getType())) {
                this.codecs.add(new ObjectCodec(field, this.charset));
            } else if (CodecTypes.isBytesField(field)) {
                this.codecs.add(new ByteArrayCodec(field, this.charset));
            } else if (CodecTypes.isCollectionType(field.getType()) || field.getType().isArray()) {
                this.codecs.add(new ArrayCodec(field, this.charset));
            } else {
                // Any other field type, for example a Map, makes construction of the codec fail.
                throw new TairaInternalException("Illegal field type [" + field.getType() + "] in class [" + this.type.getName() + "]");
            }
        }
    }

}
