// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

/**
 * A stored object read and written by field name, as a migration's transform sees it.
 */
public class DynamicRealmObject {
    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    public String getString(String fieldName) {
        return (String) Realm.Store.value(object, Realm.Store.field(object.getClass(), fieldName));
    }

    public void set(String fieldName, Object value) {
        Realm.Store.set(object, Realm.Store.field(object.getClass(), fieldName), value);
    }
}
