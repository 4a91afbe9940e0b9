// Stand-in for Realm Java 3.x (realm-android-library): the real one stores its objects through
// Android's native library, which cannot be loaded here. This keeps each Realm (one per file name)
// in memory for the life of the process, with the same calls: transactions, queries, primary keys,
// schema versions and migrations.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

/**
 * One open Realm. Every instance opened with the same file name shares that name's objects.
 * Changes go through transactions; a transaction that throws is rolled back.
 */
public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Only the null check is made here; Realm's init also loads its native library and sets a
     * default configuration.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    /**
     * Opens the Realm the configuration names. A Realm kept at an older schema version is migrated
     * first, or emptied when the configuration allows it; without either it cannot be opened.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(configuration.getRealmFileName(), store);
            } else if (store.version < configuration.getSchemaVersion()) {
                if (configuration.getMigration() != null) {
                    configuration.getMigration().migrate(new DynamicRealm(store), store.version,
                            configuration.getSchemaVersion());
                } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    store.objects.clear();
                } else {
                    // Realm throws its RealmMigrationNeededException in this case; this stub
                    // throws IllegalStateException instead.
                    throw new IllegalStateException("Migration is required for "
                            + configuration.getRealmFileName());
                }
                store.version = configuration.getSchemaVersion();
            }
            for (Class<?> modelClass : configuration.getModelClasses()) {
                store.schema.register(modelClass);
            }
            return new Realm(store);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (store.snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.snapshot = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.objects.entrySet()) {
            store.snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.snapshot = null;
    }

    /**
     * Puts back what the Realm held when the transaction began.
     */
    public void cancelTransaction() {
        store.checkInTransaction();
        // Only the set of stored objects is put back: fields changed on objects during the
        // transaction keep their new values, unlike Realm, which undoes those changes too.
        for (List<RealmObject> list : store.objects.values()) {
            for (RealmObject object : list) {
                object.store = null;
            }
        }
        store.objects.clear();
        store.objects.putAll(store.snapshot);
        for (List<RealmObject> list : store.objects.values()) {
            for (RealmObject object : list) {
                object.store = store;
                object.deleted = false;
            }
        }
        store.snapshot = null;
    }

    public boolean isInTransaction() {
        return store.snapshot != null;
    }

    /**
     * Stores the object and the objects it links to; an object whose primary key is taken is
     * refused.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        store.checkInTransaction();
        // The argument itself becomes the stored object and is returned, unlike Realm, which
        // stores and returns a managed copy.
        store.insert((RealmObject) object, false);
        return object;
    }

    /**
     * Stores the object, replacing the stored one with the same primary key.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        store.checkInTransaction();
        if (Store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key.");
        }
        store.insert((RealmObject) object, true);
        return object;
    }

    /**
     * Stores a new object of a class that has no primary key, with its fields at their defaults.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        store.checkInTransaction();
        if (Store.primaryKey(clazz) != null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has a primary key, which must be given.");
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            store.insert((RealmObject) object, false);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getSimpleName(), e);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        // The query is handed a copy of this class's list as it stands now, so objects stored
        // after this call are not in that list; Realm's results follow later changes.
        return new RealmQuery<>(store, store.all(clazz));
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /**
     * No thread check is made, unlike Realm, whose instances throw when used from a thread other
     * than the one that opened them.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /**
     * The objects of one Realm file, by class, and its schema.
     */
    static final class Store {
        final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();
        final RealmSchema schema = new RealmSchema(this);
        Map<Class<?>, List<RealmObject>> snapshot;
        long version;

        Store(long version) {
            this.version = version;
        }

        void checkInTransaction() {
            if (snapshot == null) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        @SuppressWarnings("unchecked")
        <E> List<E> all(Class<E> clazz) {
            List<RealmObject> list = objects.get(clazz);
            return list == null ? new ArrayList<>() : new ArrayList<>((List<E>) list);
        }

        void insert(RealmObject object, boolean update) {
            if (object.store == this) {
                return;
            }
            Field key = primaryKey(object.getClass());
            List<RealmObject> list = objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            if (key != null) {
                Object keyValue = value(object, key);
                for (int i = 0; i < list.size(); i++) {
                    RealmObject stored = list.get(i);
                    // A null key never matches, so several objects may be stored with a null
                    // primary key; Realm allows only one.
                    if (keyValue != null && keyValue.equals(value(stored, key))) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + keyValue);
                        }
                        remove(stored);
                        break;
                    }
                }
            }
            list.add(object);
            object.store = this;
            object.deleted = false;
            for (Field field : fields(object.getClass())) {
                Object linked = value(object, field);
                if (linked instanceof RealmObject) {
                    // A linked object with a primary key replaces the stored one even under
                    // copyToRealm, whereas Realm refuses a duplicate key there.
                    insert((RealmObject) linked, primaryKey(linked.getClass()) != null);
                } else if (linked instanceof RealmList) {
                    ((RealmList<?>) linked).store = this;
                    for (Object element : (RealmList<?>) linked) {
                        if (element instanceof RealmObject) {
                            insert((RealmObject) element, primaryKey(element.getClass()) != null);
                        }
                    }
                }
            }
        }

        void remove(RealmObject object) {
            List<RealmObject> list = objects.get(object.getClass());
            if (list != null) {
                list.removeIf(stored -> stored == object);
            }
            object.store = null;
            object.deleted = true;
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        /**
         * The stored fields of a model class: its own and its superclasses' up to RealmObject,
         * without static, transient and @Ignore fields.
         */
        static List<Field> fields(Class<?> clazz) {
            List<Field> result = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        result.add(field);
                    }
                }
            }
            return result;
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
        }

        static Object value(Object object, Field field) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void set(Object object, Field field, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static Class<?>[] moduleClasses(Object module) {
        RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
        if (annotation == null) {
            throw new IllegalArgumentException(module.getClass() + " is not a RealmModule.");
        }
        return annotation.classes();
    }
}
