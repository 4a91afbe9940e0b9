/*
 * Callback that receives an untyped api object and a list of results.
 */
package app.listener

interface ResultListener {
    fun onResult(api: Any?, result: List<*>)
}
