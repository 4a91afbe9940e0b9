// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library:
// the in-memory store of io.realm.Realm uses this field's value to find the object to update.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies an object: copyToRealmOrUpdate replaces the stored object
 * with the same value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
