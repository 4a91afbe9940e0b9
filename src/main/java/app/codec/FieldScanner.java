/*
 * Collects the annotated fields by recursing up to Object first, so inherited fields always
 * precede the class's own.
 */
package app.codec;

import app.codec.annotation.FieldLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class FieldScanner {

    private FieldScanner() {
    }

    /**
     * The FieldLayout fields of the type and its supertypes, supertype first, each class's fields
     * sorted by order.
     */
    public static List<Field> getFields(Class clazz) {
        List<Field> fields = new ArrayList<>();
        if (clazz == null || clazz == Object.class) {
            return fields;
        }
        fields.addAll(getFields(clazz.getSuperclass()));
        List<Field> own = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(FieldLayout.class)) {
                // Made accessible so private fields can be read and written through ReflectUtils.
                field.setAccessible(true);
                own.add(field);
            }
        }
        // The sort is per class: a subclass field with order 0 still comes after every superclass
        // field.
        own.sort(Comparator.comparingInt(f -> f.getAnnotation(FieldLayout.class).order()));
        fields.addAll(own);
        return fields;
    }
}
