/*
 * Every entry point ends in one of two paths: launch and the top-level launchActivity both call
 * start, while startForResult needs an Activity and so never adds a new-task flag.
 */
package app.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts an activity with its extras; from a non-activity context it starts a new task. */
object ActivityStarter {
    @JvmStatic
    @JvmOverloads
    fun start(context: Context, activityClass: Class<out Activity>, bundle: Bundle? = null) {
        val intent = Intent(context, activityClass)
        bundle?.let { intent.putExtras(it) }
        // Android refuses startActivity from an application or service context without
        // FLAG_ACTIVITY_NEW_TASK, so only non-activity contexts get it.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun launch(context: Context, activityClass: Class<out Activity>, bundle: Bundle? = null) =
        start(context, activityClass, bundle)

    @JvmStatic
    fun startForResult(activity: Activity, activityClass: Class<out Activity>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(activity, activityClass)
        bundle?.let { intent.putExtras(it) }
        // The result comes back to this activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode)
    }
}

fun launchActivity(context: Context, activityClass: Class<out Activity>, bundle: Bundle? = null) =
    ActivityStarter.start(context, activityClass, bundle)
