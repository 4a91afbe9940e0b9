// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
