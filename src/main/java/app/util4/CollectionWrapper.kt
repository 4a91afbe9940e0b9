package app.util4

/** Java's entry to the filter/forEach wrapper of [wrapCollection]. */
object CollectionWrapper {
    @JvmStatic
    fun <T> wrap(collection: Collection<T>) = wrapCollection(collection)
}
