/*
 * Reads and sets screen brightness on one activity's window, falling back to the system setting
 * when the window has no override.
 */
package app.brightness

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import android.view.Window

class BrightnessHelper(context: Context) {

    private val resolver: ContentResolver = context.contentResolver

    fun setBrightness(screenBrightness: Float, activity: Activity) {
        val window: Window = activity.window ?: return
        val attributes = window.attributes ?: return
        attributes.screenBrightness = screenBrightness
        window.attributes = attributes
    }

    fun getBrightness(activity: Activity): Float {
        // Returns -1 when the activity has no window.
        val window: Window = activity.window ?: return -1f
        var brightness: Float = window.attributes.screenBrightness
        // -1 means the window follows the system value, which is scaled from 0..255 to 0..1, e.g.
        // 128 gives about 0.5.
        if (brightness == -1f) {
            brightness = getSystemBrightness() / 255.0f
        }
        return brightness
    }

    fun getSystemBrightness(): Int {
        // Returns 255 when the setting is missing.
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0xff)
    }

}
