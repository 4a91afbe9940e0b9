package kirin.device

import device.codec.Codec
import kotlin.reflect.KClass

/**
 * Values are keyed by their codec class; get3 may return null.
 */
interface ValueStore {

    fun <T : Codec<*>> put(key: KClass<T>, codec: T)

    fun <T : Codec<*>> putIfAbsent(key: KClass<T>, codec: T)

    fun <T : Codec<*>> replace(key: KClass<T>, codec: T)

    fun <T : Codec<*>> get(key: KClass<T>): T?

    val types: Set<KClass<out Codec<*>>>

    val keys: Set<KClass<out Codec<*>>>

}
