package app.permission.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashSet;
import java.util.Set;

import app.permission.request.callback.PermissionCallback;

/**
 * The permission sets the app asks for, and the checks and the rationale dialog that the
 * permission requests share.
 */
public class PermissionConstants {

    /** Android Q and later deny this set without asking, so a request for it fails at once. */
    public static final String[] restrictedPermissions = {Manifest.permission.READ_PHONE_STATE};

    public static final String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Asked before a workout is downloaded and played. */
    public static final String[] PERMISSIONS_STORAGE = {storagePermission};

    /** Asked before the Wi-Fi the TV is on is read for the band's setup. */
    public static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Drops empty entries and repeats, keeping the order. */
    public static String[] normalizePermissions(String[] permissions) {
        if (permissions == null) {
            return null;
        }
        Set<String> kept = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission)) {
                kept.add(permission);
            }
        }
        return kept.toArray(new String[0]);
    }

    /** Tells why the permission is needed and offers the app's settings page, where it can be granted. */
    public static void showRationaleDialog(Activity activity, String message, int requestCode, PermissionCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (callback != null) {
            callback.onRationaleRequired(requestCode);
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
