package app.util4

/** The screens' names for [lazyNone]: lazy values made and read on the main thread. */
object LazyUtils {
    fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazyNone(initializer)

    fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazyNone(initializer)
}
