/*
 * Parses JSON with one shared Gson instance and returns null instead of throwing on any failure.
 */
package app.cache.store

import com.google.gson.Gson

object JsonParser {
    val gson = Gson()

    fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        return try {
            gson.fromJson(json, classOfT)
        }
        catch (ignore: Throwable) {
            null
        }
    }
}
