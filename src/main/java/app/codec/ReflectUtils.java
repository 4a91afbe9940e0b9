/*
 * Wraps the codecs' reflection calls, turning reflection failures into TairaInternalException with
 * the class or field in the message.
 */
package app.codec;

import com.gartetro.keep.taira.exception.TairaInternalException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class ReflectUtils {

    private ReflectUtils() {
    }

    public static Object newInstance(Class clazz) {
        try {
            // The constructor may be private since it is made accessible; a type with only
            // argument-taking constructors fails here.
            Constructor constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new TairaInternalException("No usable no-argument constructor in " + clazz.getName(), e);
        }
    }

    public static Object getFieldValue(Object obj, Field field) {
        // A null owner gives null, as if the field itself were null.
        if (obj == null) {
            return null;
        }
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new TairaInternalException("Cannot read " + field, e);
        }
    }

    public static void setFieldValue(Object obj, Field field, Object value) {
        // A null read into a primitive field keeps the field's default.
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new TairaInternalException("Cannot write " + field, e);
        }
    }

    /**
     * The component type of an array field, or the type argument of a List or Set field.
     */
    public static Class getElementType(Field field) {
        if (field.getType().isArray()) {
            return field.getType().getComponentType();
        }
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            // Only the first type argument counts; for List<? extends Foo> the wildcard's upper
            // bound gives Foo.
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (arg instanceof WildcardType) {
                arg = ((WildcardType) arg).getUpperBounds()[0];
            }
            // A raw List or a type variable such as List<T> falls through to the exception.
            if (arg instanceof Class) {
                return (Class) arg;
            }
        }
        throw new TairaInternalException("Unknown element type of " + field);
    }

    /**
     * Argument order is reversed from isAssignableFrom: isAssignable(Collection.class,
     * ArrayList.class) is true.
     */
    public static boolean isAssignable(Class parent, Class child) {
        return parent.isAssignableFrom(child);
    }
}
