/*
 * Pairs a codec class with a factory that builds new instances of that codec type.
 */
package device.codec

import kotlin.reflect.KClass

class CodecProvider<T: Codec<*>>(val clazz: KClass<T>, val constructor: () -> T)
