/*
 * Encodes a repeated field by running one element codec over each element in turn. Decode collects
 * elements into a list and then builds the field's array or collection. Measure and encode first
 * flatten the value into a list, so arrays and collections share one path.
 */
package app.codec;

import com.gartetro.keep.taira.exception.TairaInternalException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An array, List or Set field: FieldLayout.length elements, or, with no length, as many as the
 * value holds (reading to the end of the buffer). No count is written.
 */
public class ArrayCodec extends BaseCodec {

    public final BaseCodec elementCodec;

    /**
     * Primitive or boxed element types get a PrimitiveCodec and types CodecTypes marks get an
     * ObjectCodec; any other element type fails here, when the codec is built, not when data
     * arrives.
     */
    public ArrayCodec(Field field, Charset charset) {
        super(field);
        Class element = ReflectUtils.getElementType(field);
        PrimitiveKind kind = CodecTypes.findKind(element);
        if (kind != null) {
            elementCodec = new PrimitiveCodec(element, kind);
        } else if (CodecTypes.isMarkedType(element)) {
            elementCodec = new ObjectCodec(element, charset);
        } else {
            throw new TairaInternalException("Illegal element type [" + element + "] of " + field);
        }
    }

    /**
     * A null value gives an empty list, so with no length it takes zero bytes.
     */
    private List<Object> elements(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof Collection) {
            list.addAll((Collection) value);
        } else if (value != null) {
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
        }
        return list;
    }

    @Override
    public Object decode(ByteBuffer buffer) {
        List<Object> list = new ArrayList<>();
        int count = length();
        // With a length of 3, exactly three elements are read; with none, reading goes on until
        // the buffer is empty, so such a field consumes everything after it.
        while (count > 0 ? list.size() < count : buffer.hasRemaining()) {
            list.add(elementCodec.decode(buffer));
        }
        if (type.isArray()) {
            Object array = Array.newInstance(type.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++) {
                Array.set(array, i, list.get(i));
            }
            return array;
        }
        Collection collection = CodecTypes.newCollection(type);
        collection.addAll(list);
        return collection;
    }

    @Override
    public int measure(Object value) {
        List<Object> list = elements(value);
        int total = 0;
        // Missing elements are measured as null and extra ones are left out: a length of 4 with
        // two int elements gives 4 × 4 = 16 bytes.
        int count = length() > 0 ? length() : list.size();
        for (int i = 0; i < count; i++) {
            total += elementCodec.measure(i < list.size() ? list.get(i) : null);
        }
        return total;
    }

    @Override
    public void encode(ByteBuffer buffer, Object value) {
        List<Object> list = elements(value);
        int count = length() > 0 ? length() : list.size();
        for (int i = 0; i < count; i++) {
            elementCodec.encode(buffer, i < list.size() ? list.get(i) : null);
        }
    }
}
