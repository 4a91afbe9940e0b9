package app.band.callback

import com.gartetro.keep.band.data.ResponsePayload
import com.gartetro.keep.band.data.wrapper.ByteArrayData
import com.gartetro.keep.band.data.wrapper.ByteData

/**
 * Callback Wrappers - Provide type information for generic callbacks
 */
object CallbackWrappers {

    // Byte callback wrapper
    class ByteCallbackAdapter(
        private val callback: ResultCallback<Byte>
    ) : ResultCallback<ByteData> {
        override fun onStart() {
            callback.onStart()
        }

        override fun onResult(result: ByteData?) {
            // A null ByteData reaches the wrapped callback as a null Byte.
            callback.onResult(result?.getData())
        }

        override fun onProgress(progress: Int, max: Int) {
            callback.onProgress(progress, max)
        }
    }

    // Byte array callback wrapper (returns first and last values from the array)
    class ByteArrayCallbackAdapter(
        private val callback: ByteResultCallback
    ) : ResultCallback<ByteArrayData> {
        /**
         * onStart and onProgress are dropped because ByteResultCallback has no matching methods.
         */
        override fun onStart() {}

        override fun onResult(result: ByteArrayData?) {
            val items = result?.getData()
            // With [3, 7, 9] this delivers 3 and 9. A one-element array gives the same byte twice,
            // and a null or empty array gives null twice.
            callback.onValues(items?.firstOrNull(), items?.lastOrNull())
        }

        override fun onProgress(progress: Int, max: Int) {}
    }

    // Response payload callback wrapper - converts to boolean
    // result == 0.toByte() indicates success, any other value indicates failure.
    class BooleanCallbackAdapter(
        private val callback: ResultCallback<Boolean>
    ) : ResultCallback<ResponsePayload> {
        override fun onStart() {
            callback.onStart()
        }

        override fun onResult(result: ResponsePayload?) {
            // A null payload counts as failure, so onResult always receives a non-null Boolean.
            val isSuccess = result != null && result.result == 0.toByte()
            callback.onResult(isSuccess)
        }

        override fun onProgress(progress: Int, max: Int) {
            callback.onProgress(progress, max)
        }
    }

    // Factory methods
    fun asByteCallback(callback: ResultCallback<Byte>): ResultCallback<ByteData> =
        ByteCallbackAdapter(callback)

    /**
     * Converts a [ByteResultCallback] into a [ResultCallback] that delivers the first and last
     * bytes from a [ByteArrayData] response.
     */
    fun asByteArrayCallback(callback: ByteResultCallback): ResultCallback<ByteArrayData> =
        ByteArrayCallbackAdapter(callback)

    fun asBooleanCallback(callback: ResultCallback<Boolean>): ResultCallback<ResponsePayload> =
        BooleanCallbackAdapter(callback)
}
