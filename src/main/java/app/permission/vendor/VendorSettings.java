/*
 * Base class for opening a manufacturer's permission screen, with the app details screen as the
 * fallback. Subclasses supply only getComponents. launchSettings tries those package and class
 * pairs through ComponentChecker and otherwise calls openAppDetailsSettings.
 */
package app.permission.vendor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;

import app.permission.util.ComponentChecker;

import java.util.List;

/**
 * 基类
 */
public abstract class VendorSettings {

    public Context context;

    public VendorSettings(Context context) {
        this.context = context;
    }

    /**
     * 替代方案，直接打开应用权限设置
     *
     * @return true if success
     */
    @SuppressWarnings("RedundantIfStatement")
    public final boolean openAppDetailsSettings() {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
            // A non-Activity context, such as the application context that PermissionManager
            // passes, cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Any exception here, such as no activity handling the intent, is swallowed and
            // reported as false.
            context.startActivity(localIntent);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 打开厂商权限设置界面
     *
     * @return true if success
     */
    @SuppressWarnings({"RedundantIfStatement", "WeakerAccess"})
    public boolean launchSettings() {
        // If components is not defined for the current manufacturer, the system settings page of the application is displayed.
        if (getComponents().isEmpty()) {
            return openAppDetailsSettings();
        }

        // A true result from launchAvailable ends the attempt; false falls back to the app details
        // screen.
        if (ComponentChecker.launchAvailable(context, getComponents())) {
            return true;
        }
        return openAppDetailsSettings();
    }


    public abstract List<Pair<String, String>> getComponents();

}
