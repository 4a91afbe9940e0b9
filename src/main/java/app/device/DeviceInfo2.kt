/*
 * Gathers screen size in dp, build manufacturer, model and OS version, and the app's version name
 * and code into one object for a given Context. The constructor fills a shared DisplayMetrics from
 * the default display and reads the package info. The screen and build values are computed lazily
 * on first read, so they only see the metrics after construction has filled them.
 */
package app.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

class DeviceInfo2(context: Context, val osName: String) {

    private val displayMetrics = DisplayMetrics()
    private fun nullToUnknown(s: String?): String = s ?: "Unknown"

    /**
     * Lazy is needed because this initializer is declared before init, so an eager value would see
     * unfilled zero metrics; with heightPixels 1920 and density 3.0 the result is 640, and a
     * density of 0 falls back to raw pixels.
     */
    val screenHeightDp: Int by lazy {
        if (displayMetrics.density == 0f) {
            displayMetrics.heightPixels
        } else {
            (displayMetrics.heightPixels / displayMetrics.density).toInt()
        }
    }

    val screenWidthDp: Int by lazy {
        if (displayMetrics.density == 0f) displayMetrics.widthPixels
        else (displayMetrics.widthPixels / displayMetrics.density).toInt()
    }

    val manufacturer: String by lazy { nullToUnknown(Build.MANUFACTURER) }
    val model: String by lazy { nullToUnknown(Build.MODEL) }
    val osVersion: String by lazy { nullToUnknown(Build.VERSION.RELEASE) }
    var appVersionName: String = ""
        private set
    var versionCode: Long = 0
        private set

    /**
     * If the package is not found, appVersionName stays "" and versionCode stays 0.
     */
    init {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            appVersionName = packageInfo.versionName ?: ""
            versionCode = packageInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            //ignore
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    }
}
