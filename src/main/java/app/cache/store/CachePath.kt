/*
 * Marks a class with the path that readPath looks up at runtime.
 */
package app.cache.store

@Target(AnnotationTarget.CLASS)
annotation class CachePath(val path: String)
