package app.config

import android.app.Activity
import android.content.Context
import android.os.Process
import java.lang.ref.WeakReference

/**
 * Holds the application context, and the activity last handed in (the one in front: activities
 * pass themselves on create and resume), weakly.
 */
object AppContextHolder {
    private var appContext: Context? = null
    private var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        if (context is Activity) activityRef = WeakReference(context)
    }

    @JvmStatic
    val context: Context
        @JvmName("context") get() = checkNotNull(appContext) { "AppContextHolder.init has not run" }

    @JvmStatic
    fun getContext(): Context = context

    /** The activity last handed in, while it is alive. */
    @JvmStatic
    fun currentActivity(): Activity? = activityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    /** Closes the app: finishes the front activity's task, then ends the process. */
    @JvmStatic
    fun exitApp() {
        currentActivity()?.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
