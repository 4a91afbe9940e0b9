/*
 * Runtime method annotation giving how many extra attempts RetryCallAdapterFactory allows a failed
 * call.
 */
package app.retry;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Retry {
  int value() default 3;
}
