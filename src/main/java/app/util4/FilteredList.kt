package app.util4

/**
 * Holds a filter result; toList and asList both return the same list.
 */
open class FilteredList<T>(val list: List<T>) : FilterableList<T>(list) {
    open fun toList(): List<T> {
        return list
    }

    open fun asList(): List<T> {
        return toList()
    }
}
