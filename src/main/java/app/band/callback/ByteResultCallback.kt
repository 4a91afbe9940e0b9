/*
 * Delivers a pair of nullable byte values in one call.
 */
package app.band.callback

interface ByteResultCallback {
    fun onValues(first: Byte?, second: Byte?)
}
