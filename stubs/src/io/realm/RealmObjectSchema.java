// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One class of a Realm's schema: its fields and primary key. transform visits its stored objects.
 */
public class RealmObjectSchema {
    private final Realm.Store store;
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(Realm.Store store, String className) {
        this.store = store;
        this.className = className;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /**
     * Any field type is accepted and only recorded here, so stored objects keep their values
     * unchanged; Realm rejects unsupported types and adds the new column to every object of the
     * class.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return putField(fieldName, fieldType);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return putField(fieldName, objectSchema);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return putField(fieldName, objectSchema);
    }

    /**
     * A field holds a value type (its class) or links to another class (its schema).
     */
    private RealmObjectSchema putField(String fieldName, Object type) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, type);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field does not exist: " + fieldName);
        }
        if (primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.objects.entrySet()) {
            if (entry.getKey().getSimpleName().equals(className)) {
                for (RealmObject object : entry.getValue()) {
                    function.apply(new DynamicRealmObject(object));
                }
            }
        }
        return this;
    }
}
