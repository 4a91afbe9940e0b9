// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

/**
 * A class whose objects a Realm can store.
 */
public interface RealmModel {
}
