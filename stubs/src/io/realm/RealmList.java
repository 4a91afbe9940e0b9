// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list field of a model class; the objects in it are stored with the object that holds it.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
