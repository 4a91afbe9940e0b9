/*
 * Marks fields to leave out of JSON; runtime retention lets ExcludeAnnotationStrategy find it by
 * reflection.
 */
package app.util.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Exclude {
}
