/*
 * Runtime-retained field annotation that carries order, length and byte-size values, each
 * defaulting to zero.
 */
package app.codec.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldLayout {

    /**
     * 排序
     */
    int order() default 0;

    int length() default 0;

    int bytes() default 0;

}
