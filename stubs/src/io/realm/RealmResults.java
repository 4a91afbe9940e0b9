// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The objects a query found, in store order unless sorted. Unlike Realm's live results this list
 * does not follow later changes, except the deletions made through it.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm.Store store;
    private final List<E> objects;

    RealmResults(Realm.Store store, List<E> objects) {
        this.store = store;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public E first() {
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(0);
    }

    public E last() {
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(objects.size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, new ArrayList<>(objects));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(objects);
        if (!sorted.isEmpty()) {
            Field field = Realm.Store.field(sorted.get(0).getClass(), fieldName);
            Comparator<E> comparator = (a, b) ->
                    RealmQuery.compare(Realm.Store.value(a, field), Realm.Store.value(b, field));
            sorted.sort(sortOrder == Sort.ASCENDING ? comparator : comparator.reversed());
        }
        return new RealmResults<>(store, sorted);
    }

    /**
     * Deletes every object of these results from the Realm; false when there was none.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            store.remove((RealmObject) object);
        }
        objects.clear();
        return true;
    }
}
