/*
 * Turns cached bytes into typed objects. A class's CachePath annotation names the path it belongs
 * to, loadFromMessage checks an event against that path, and decode reads the bytes as UTF-8 JSON
 * through JsonParser. Each step returns null instead of throwing when input is missing, mismatched
 * or unparsable.
 */
package app.cache.store

import h.k.a.b.j.g_2
import java.nio.charset.Charset

object CacheCodec {
    val charset: Charset = Charsets.UTF_8

    fun <T> decode(type: Class<T>, data: ByteArray?): T? {
        if (data == null) {
            return null
        }
        return JsonParser.fromJson(
            String(data, charset),
            type
        )
    }

    fun <T> readPath(type: Class<T>): String {
        val path = type.getAnnotation(CachePath::class.java)
        // An annotation whose path is an empty string counts as absent.
        if (path == null || path.path.isEmpty()) {
            throw IllegalStateException("no path found in ${type.name}")
        }
        return path.path
    }

    fun <T> loadFromMessage(type: Class<T>, event: g_2?): T? {
        if (event == null) {
            return null
        }
        val path =  try {
            readPath(type)
        }
        catch (ignore: IllegalStateException) {
            // An unannotated type is treated as a mismatch, not an error.
            return null
        }
        if (event.path != path) {
            return null
        }
        return decode(type, event.data)
    }
}
