/*
 * Base for converters between raw bytes and typed values. receive decodes incoming bytes, then
 * emit re-encodes the value and passes the resulting bytes to the single listener set through
 * onEmit.
 */
package device.codec

import kirin.device.DeviceInfo2

abstract class Codec<T> {

    /**
     * Only one listener is held, and emit does nothing while it is unset.
     */
    private var listener: ((ByteArray) -> Unit)? = null

    abstract fun decode(bytes: ByteArray?): T

    abstract fun encode(value: T): ByteArray

    open fun emit(item: T) {
        listener?.invoke(encode(item))
    }

    /**
     * Because the value is decoded and then re-encoded, the listener gets the codec's own encoding
     * rather than the raw input. For example, BooleanCodec turns the input {2} into {0}.
     */
    fun receive(bytes: ByteArray?) {
        emit(decode(bytes))
    }

    /**
     * Replaces any previously set listener instead of adding another.
     */
    fun onEmit(action: (ByteArray) -> Unit) {
        listener = action
    }

    fun bindDevice(device: DeviceInfo2?) {

    }

    open fun reset() {

    }

}
