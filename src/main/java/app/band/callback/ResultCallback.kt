/*
 * Generic listener for a band request's start, progress and nullable result.
 */
package app.band.callback

/**
 * Band result callback
 */
interface ResultCallback<T> {
    fun onStart(): Unit
    fun onResult(result: T?): Unit
    fun onProgress(progress: Int, max: Int)
}
