/*
 * Offers filtering and per-item actions over a collection, and filter results can be filtered
 * again.
 */
package app.util4

import rx.functions.Action1

open class FilterableList<T>(val items: Collection<T>) {
    /**
     * Matching items keep their original order in a new list.
     */
    open fun filter(predicate: (T) -> Boolean): FilteredList<T> {
        val list = ArrayList<T>()
        for (t in items) {
            if (predicate(t)) {
                list.add(t)
            }
        }
        return FilteredList(list)
    }

    infix fun forEach(action1: Action1<in T>): Unit {
        for (t in items) {
            action1.call(t)
        }
    }
}
