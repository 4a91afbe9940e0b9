/*
 * Runtime method annotation setting one deadline for all attempts of a call; RetryCallback
 * converts it to milliseconds.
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
public @interface Timeout {
  int value() default 3; // in seconds
}
