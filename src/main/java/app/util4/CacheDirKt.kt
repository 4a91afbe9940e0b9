/*
 * Chooses a cache directory, preferring the external cache while external storage reports
 * "mounted" and otherwise using the internal cache.
 */
package app.util4

import android.content.Context
import android.os.Environment
import java.io.File

fun getCacheDirOrFallback(context: Context): File {
    // externalCacheDir can be null even when mounted, so the internal cacheDir is the fallback.
    return getExternalCacheDir(context) ?: context.cacheDir
}

fun getExternalCacheDir(context: Context): File? {
    return when (isExternalStorageMounted()) {
        true -> context.externalCacheDir
        else -> null
    }
}

fun getExternalStorageState(): String {
    // A NullPointerException maps to "", which isMounted treats as not mounted.
    return try {
        Environment.getExternalStorageState()
    } catch (e: NullPointerException) {
        ""
    }
}

fun isExternalStorageMounted(): Boolean {
    return "mounted".equals(getExternalStorageState(),true)
}
