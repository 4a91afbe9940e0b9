// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

/**
 * Brings a Realm's schema and data from an older schema version to the configured one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
