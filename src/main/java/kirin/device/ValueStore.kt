package kirin.device

import device.codec.Codec
import kotlin.reflect.KClass

/**
 * Resources are keyed by their codec class; createWriter may return null.
 */
interface ValueStore {

    fun <T : Codec<*>> observe(key: KClass<T>, codec: T)

    fun <T : Codec<*>> cancelObserve(key: KClass<T>, codec: T)

    fun <T : Codec<*>> read(key: KClass<T>, codec: T)

    fun <T : Codec<*>> createWriter(key: KClass<T>): T?

    val observableTypes: Set<KClass<out Codec<*>>>

    val writableTypes: Set<KClass<out Codec<*>>>

}
