/*
 * Adapts an Activity to PermissionHost by delegating to ActivityCompat.
 */
package app.permission.request;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

/**
 * Activity Host
 */
public class ActivityHost extends AbstractPermissionHost<Activity> {

    public ActivityHost(Activity host) {
        super(host);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode) {
        if (permissions == null || permissions.length < 1 || requestCode < 0) return;
        // The outcome arrives in the activity's onRequestPermissionsResult. The activity has to
        // pass it to RequestDispatcher.onRequestPermissionsResult with this same code for the
        // pending request to resolve.
        ActivityCompat.requestPermissions(host, permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (TextUtils.isEmpty(permission)) return false;
        return ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
    }

    @Override
    public Activity getActivity() {
        return host;
    }
}
