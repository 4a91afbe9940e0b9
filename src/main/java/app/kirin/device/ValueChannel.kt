/*
 * Serves one string value, and optionally a list of options, to the hub's event bus, and passes
 * incoming values to valueListener only when built withOptions. Setting value stores it and then
 * unsubscribes ValueCodec.
 */
package app.kirin.device

import kirin.device.DeviceManager as DeviceHub
import device.codec.StringListCodec
import device.codec.ValueCodec

class ValueChannel(private val kirin: DeviceHub,
                   withOptions: Boolean) {

    var valueListener: ((String) -> Unit)? = null
    /**
     * The StringListCodec handler reads options each time it runs, so reassigning the list changes
     * what it emits.
     */
    var options = emptyList<String>()

    var value: String = ""
        set(value) {
            field = value
            kirin.eventBus.unsubscribe(ValueCodec::class)
        }

    init {
        kirin.eventBus.subscribe(ValueCodec::class) {
            it.emit(value)
        }
        // Without options, neither the StringListCodec handler nor the receiver is registered, so
        // valueListener is never called.
        if (withOptions) {
            kirin.eventBus.subscribe(StringListCodec::class) {
                it.emit(options)
            }
            kirin.eventBus.post(ValueCodec::class, object : ValueCodec() {
                override fun emit(value: String) {
                    valueListener?.invoke(value)
                }
            })
        }
    }
}
