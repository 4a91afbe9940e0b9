/*
 * Classifies Java types for the reflective codec. It finds a field's primitive kind, spots
 * byte-array and String fields, recognises List and Set, and tests for the marker type.
 * newCollection builds an empty collection to match a List or Set class.
 */
package app.codec;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CodecTypes {

    public static final Class<CodecMarker> markerType = CodecMarker.class;

    public static final Set<Class<? extends Collection>> collectionTypes = new HashSet<>();

    static {
        collectionTypes.add(List.class);
        collectionTypes.add(Set.class);
    }

    /**
     * Returns the first PrimitiveKind, in declaration order, whose matches accepts the class, or
     * null when none does.
     */
    public static PrimitiveKind findKind(Class clazz) {
        for (PrimitiveKind kind : PrimitiveKind.values()) {
            if (kind.matches(clazz)) {
                return kind;
            }
        }
        return null;
    }

    public static boolean isBytesField(Field field) {
        if (field == null) {
            return false;
        }
        // An array counts only when its element type is byte or Byte; any other array returns
        // false.
        if (field.getType().isArray()) {
            Class clazz = ReflectUtils.getElementType(field);
            return byte.class.equals(clazz) || Byte.class.equals(clazz);
        }
        return String.class.equals(field.getType());
    }

    /**
     * Matches exact classes only, so a field declared as ArrayList or Collection is not treated as
     * a collection type.
     */
    public static boolean isCollectionType(Class clazz) {
        for (Class type : collectionTypes) {
            if (type.equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMarkedType(Class clazz) {
        return clazz != null && ReflectUtils.isAssignable(markerType, clazz);
    }

    public static Collection newCollection(Class clazz) {
        if (List.class.equals(clazz)) {
            return new ArrayList();
        } else if (Set.class.equals(clazz)) {
            return new HashSet();
        }
        // Any class other than List or Set yields null.
        return null;
    }

}
