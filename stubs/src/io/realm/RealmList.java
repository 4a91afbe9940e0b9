// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list field of a model class; the objects in it are stored with the object that holds it.
 */
public class RealmList<E> extends ArrayList<E> {
    transient Realm.Store store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /**
     * Queries the list's objects; only a list held by a stored object can be queried.
     */
    public RealmQuery<E> where() {
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode");
        }
        return new RealmQuery<>(store, new ArrayList<>(this));
    }
}
