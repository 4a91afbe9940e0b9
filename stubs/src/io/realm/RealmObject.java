// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library:
// objects live in the in-memory store of io.realm.Realm instead of a Realm file.
package io.realm;

/**
 * Base of the stored model classes. An object is managed once copied into a Realm, and stays valid
 * until it is deleted from it.
 */
public abstract class RealmObject implements RealmModel {
    transient Realm.Store store;
    transient boolean deleted;

    public final boolean isManaged() {
        return store != null;
    }

    /**
     * An object never stored is valid; a stored one is valid until deleted.
     */
    public final boolean isValid() {
        return !deleted;
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
