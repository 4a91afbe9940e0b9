/*
 * Takes the place of Settings.Secure.getString and caches android_id in preferences: the first
 * permitted read asks the system, and later reads return the stored value. Other setting names are
 * read straight through without caching.
 */
package device.util;

import android.content.ContentResolver;
import android.text.TextUtils;

import analytics.aop.defines.AopHookDefines;
import analytics.aop.privacy.PermissionState;
import app.prefs.DeviceIdentityPrefs;
import app.prefs.provider.PreferenceProviders;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class SettingsProxy {
    // Caches android_id so the system setting is read only once
    @Proxy("getString")
    @TargetClass("android.provider.Settings$Secure")
    public static String getSecureString(ContentResolver contentResolver, String name) {
        AopHookDefines.logPrivacyCall("getString");
        String deviceId = "";
        // Without granted permission every name yields an empty string.
        if (PermissionState.isPermissionGranted()) {
            if ("android_id".equals(name)) {
                DeviceIdentityPrefs  prefs = PreferenceProviders.instance.getDeleteWhenLogoutDataProvider();
                if (prefs.getAndroidId() == null) {
                    String androidId = DeviceIdHelper.getSettingsSecureString(contentResolver,name);
                    if (!TextUtils.isEmpty(androidId)) {
                        deviceId = androidId;
                    }
                    // The raw value is stored, so an empty android_id stays cached, while a null
                    // result leaves the cache unset and the next call asks the system again.
                    prefs.setAndroidId(androidId);
                    prefs.onInit();
                } else {
                    deviceId = prefs.getAndroidId();
                }
            } else {
                deviceId = DeviceIdHelper.getSettingsSecureString(contentResolver, name);
            }
        }
        return deviceId;
    }

}
