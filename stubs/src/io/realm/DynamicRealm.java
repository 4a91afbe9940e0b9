// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

/**
 * The Realm as a migration sees it: through its schema, by class name.
 */
public class DynamicRealm {
    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
