/*
 * Finds the Activity behind a view or context and checks whether it is still running. Every alias
 * and every "detached" check in the class goes through the same two steps: the context walk in
 * getActivity(Context), then isActivityAlive.
 */
package app.util4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the Activity behind a view or context (through ContextWrappers) and tells whether it is
 * still alive.
 */
public class ActivityUtils {

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            // The Activity test has to come before unwrapping, because an Activity is itself a
            // ContextWrapper and would otherwise be skipped past.
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // The walk follows base contexts until it reaches one that is not a wrapper, and then
            // returns null. So an Application or Service context gives null, not an Activity.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    public static Activity findActivity(View view) {
        return getActivity(view);
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    public static void finishActivity(View view) {
        Activity activity = getActivity(view);
        if (activity != null) {
            activity.finish();
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Context context) {
        return isActivityAlive(getActivity(context));
    }

    public static boolean isAlive(Context context) {
        return isActivityAlive(context);
    }

    /**
     * True for a null context, for a context with no Activity behind it, and for a finishing or
     * destroyed Activity.
     */
    public static boolean isContextDetached(Context context) {
        return !isActivityAlive(context);
    }

    public static boolean isViewDetached(View view) {
        return !isActivityAlive(getActivity(view));
    }
}
