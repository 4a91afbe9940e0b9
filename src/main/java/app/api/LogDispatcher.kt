/*
 * Forwards request log events to one replaceable callback; calls do nothing while it is null.
 */
package app.api

object LogDispatcher {

    var callback: ((url: String, method: String?, throwable: Throwable?, retryCount: Int, costTime: Int) -> Unit)? = null

    fun log(url: String, method: String?, throwable: Throwable?, retryCount: Int, costTime: Int) {
        callback?.invoke(url, method, throwable, retryCount, costTime)
    }
}
