/*
 * Reads app and device facts for use as request values and starts the system installer for a
 * downloaded APK. Version code and name come from the running app's package info, with -1 and an
 * empty string when it cannot be read. The device id goes through DeviceIdProxy.
 */
package device.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.storage.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppInfoUtils {

    /**
     * A null value makes URLEncoder throw, since only the encoding exception is caught.
     */
    public static String urlEncode(String value) {
        String rs;
        try {
            rs = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            rs = "";
        }
        return rs;
    }
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo == null ? "" : packageInfo.versionName;
    }


    /**
     * URLEncoder uses form encoding, so a model name with a space comes back with '+' in its
     * place.
     */
    public static String getDeviceModel() {
        return urlEncode(nullToUnknown(Build.MODEL));
    }

    public static String nullToUnknown(String brand) {
        if (brand != null) {
            return brand;
        } else {
            return "Unknown";
        }
    }

    /**
     * Returns "" when the telephony service is absent or the read throws SecurityException.
     * Otherwise it returns DeviceIdProxy's value, which is itself "" when permission or API level
     * rule the read out.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceIdSafe(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        try {
            return DeviceIdProxy.getDeviceId(telephonyManager);
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * A missing package and a null context or package manager both give null; callers turn that
     * into their own defaults.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();

            packageInfo = pm.getPackageInfo(context.getPackageName(), 256);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return null;
        }
        return packageInfo;
    }

    /**
     * From API 24 a plain file URI cannot be handed to another app, so the path is wrapped through
     * getFileUri, and the read grant lets the installer open it. Older versions use a file URI
     * directly. NEW_TASK allows starting from a non-activity context.
     */
    public static void installApk(Context context, String filePath) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileUtils.getFileUri(context, new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
