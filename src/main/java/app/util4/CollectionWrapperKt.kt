/*
 * Wraps a collection in FilterableList; Java callers see CollectionWrapperKt.
 */
@file:JvmName("CollectionWrapperKt")

package app.util4

fun <T> wrapCollection(collection: Collection<T>) = FilterableList(collection)
