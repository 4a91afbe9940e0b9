/*
 * Subscribes, unsubscribes and posts values keyed by codec class; DeviceManager exposes the
 * server's resource router through this interface.
 */
package kirin.device

import device.codec.Codec
import kotlin.reflect.KClass

interface EventBus {

    fun <T: Codec<*>>  subscribe(clazz: KClass<T>, value: (T) -> Unit)

    fun <T: Codec<*>>  unsubscribe(clazz: KClass<T>)

    fun <T: Codec<*>>  post(clazz: KClass<T>, value: T)

}
