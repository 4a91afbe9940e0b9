/*
 * Defines the contract for supplying HTTP request headers, plus SystemInfo, which collects app
 * version, screen size in dp, manufacturer, model and OS version from an Android Context.
 * SystemInfo reads the package info and display metrics once, in its constructor. Its getters
 * return or convert those stored values, except the Build fields, which are read on each call.
 */
package com.gartetro.keep.common.interf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Map;

public interface RequestHeaderProvider {

    /**
     * Header name under which a device id is sent.
     */
    String DEVICE_ID = "x-device-id";

    Map<String, String> getHeadersWithAuth();

    /**
     * 基本的设备信息
     */
    class SystemInfo {
        private String versionName = "";
        private long versionCode;
        private String os;
        private final DisplayMetrics displayMetrics;

        /**
         * Needs a Context that provides a package manager and the window service; if the package
         * lookup fails, versionName stays "" and versionCode stays 0, and the display metrics are
         * still read.
         */
        public SystemInfo(Context context, String os) {
            this.os = os;

            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                this.versionName = packageInfo.versionName;
                this.versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Metrics are captured once here, so later display changes such as rotation do not
            // show up in the getters.
            displayMetrics = new DisplayMetrics();
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            display.getMetrics(displayMetrics);
        }

        public long getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        // 像素值除以屏幕密度换算为 dp；密度为 0 时直接返回像素值
        public int getScreenHeightDp() {
            return displayMetrics.density == 0 ? displayMetrics.heightPixels :
                    (int) (displayMetrics.heightPixels / displayMetrics.density);
        }

        /**
         * Uses the same conversion as height and truncates toward zero, e.g. 1080 px at density
         * 2.75 gives 392.
         */
        public int getScreenWidthDp() {
            return displayMetrics.density == 0 ? displayMetrics.widthPixels :
                    (int) (displayMetrics.widthPixels / displayMetrics.density);
        }

        public String getManufacturer() {
            return returnUnknownWhenEmpty(Build.MANUFACTURER);
        }

        public String getModel() {
            return returnUnknownWhenEmpty(Build.MODEL);

        }

        public String getOS() {
            return os;
        }

        public String getOSVersion() {
            return returnUnknownWhenEmpty(Build.VERSION.RELEASE);
        }

        /**
         * Only null becomes "Unknown"; an empty string is returned unchanged.
         */
        private String returnUnknownWhenEmpty(String string) {
            return (string == null) ? "Unknown" : string;
        }
    }
}
