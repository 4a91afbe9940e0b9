// Stand-in for Realm Java 3.x (realm-android-library), which runs only on Android's native library.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the stored fields of one model class. Conditions in a row must all hold; or()
 * separates alternatives, and beginGroup()/endGroup() bracket them, so "a or b and c" reads as
 * "a or (b and c)".
 */
public class RealmQuery<E> {
    private final Realm.Store store;
    private final List<E> source;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm.Store store, List<E> source) {
        this.store = store;
        this.source = source;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, fieldValue -> value == null ? fieldValue == null : value.equals(fieldValue));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, fieldValue -> value == null ? fieldValue == null : value.equals(fieldValue));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, fieldValue -> compare(fieldValue, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, fieldValue -> compare(fieldValue, value) == 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, fieldValue -> value == null ? fieldValue != null : !value.equals(fieldValue));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, fieldValue -> fieldValue != null && compare(fieldValue, value) < 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        Predicate<Object> group = matcher(groups.pop());
        current().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("A group was begun and not ended.");
        }
        Predicate<Object> matcher = matcher(groups.peek());
        List<E> result = new ArrayList<>();
        for (E object : source) {
            if (matcher.test(object)) {
                result.add(object);
            }
        }
        return new RealmResults<>(store, result);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAll().sort(fieldName);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    /**
     * The field is looked up only when findAll tests an object, so a misspelled name goes
     * unnoticed over no objects; Realm rejects an unknown field as soon as the condition is added.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> onValue) {
        current().add(object -> {
            Field field = Realm.Store.field(object.getClass(), fieldName);
            return onValue.test(Realm.Store.value(object, field));
        });
        return this;
    }

    private List<Predicate<Object>> current() {
        List<List<Predicate<Object>>> group = groups.peek();
        return group.get(group.size() - 1);
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    /**
     * True when every condition of one of the alternatives holds.
     */
    private static Predicate<Object> matcher(List<List<Predicate<Object>>> alternatives) {
        return object -> {
            for (List<Predicate<Object>> all : alternatives) {
                if (all.stream().allMatch(p -> p.test(object))) {
                    return true;
                }
            }
            return false;
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
