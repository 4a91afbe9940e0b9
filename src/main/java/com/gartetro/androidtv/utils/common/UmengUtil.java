/*
 * Reads the UMENG_CHANNEL entry from the application's manifest meta-data through the package
 * manager, logs it and returns it as a string.
 */
package com.gartetro.androidtv.utils.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gartetro.androidtv.utils.error.L;
import com.gartetro.keep.KApplication;

public class UmengUtil {
    private static String channel = null;
    public static String getMetaChannel() {
        String metaChannel = null;
        try {
            ApplicationInfo appInfo = KApplication.getContext().getPackageManager().
                    getApplicationInfo(KApplication.getContext().getPackageName(),
                    PackageManager.GET_META_DATA);
            metaChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            // Numeric meta-data is stored as an integer, so getString gives null; getInt then
            // reads it, yielding 0 when the key is absent.
            if (metaChannel == null) {
                metaChannel = appInfo.metaData.getInt("UMENG_CHANNEL") + "";
            }
            L.e("meta channel" +  metaChannel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the package lookup throws NameNotFoundException.
        return metaChannel;
    }
}
