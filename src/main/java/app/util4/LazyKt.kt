/*
 * Creates an unsynchronized lazy value, for use from a single thread.
 */
package app.util4

inline fun <T> lazyNone(noinline initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
