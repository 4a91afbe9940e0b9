// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes a Realm holds, by simple class name, with their fields.
 */
public class RealmSchema {
    private final Realm.Store store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    void register(Class<?> modelClass) {
        if (!classes.containsKey(modelClass.getSimpleName())) {
            RealmObjectSchema objectSchema = new RealmObjectSchema(store, modelClass.getSimpleName());
            for (Field field : Realm.Store.fields(modelClass)) {
                objectSchema.addField(field.getName(), field.getType());
            }
            Field key = Realm.Store.primaryKey(modelClass);
            if (key != null) {
                objectSchema.addPrimaryKey(key.getName());
            }
            classes.put(modelClass.getSimpleName(), objectSchema);
        }
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    /**
     * Unlike Realm, which throws IllegalArgumentException for a null or empty class name, this
     * stub only rejects a class name that already exists.
     */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(store, className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    /**
     * Drops the class and every stored object of it.
     */
    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove non-existing class: " + className);
        }
        store.objects.keySet().removeIf(clazz -> clazz.getSimpleName().equals(className));
    }
}
