/*
 * Returns the device IMEI through a preference cache: the first permitted call reads
 * TelephonyManager and stores the result, and later calls return the stored value. The annotations
 * name TelephonyManager.getDeviceId as the call this method takes the place of.
 */
package app.storage;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import analytics.aop.defines.AopHookDefines;
import analytics.aop.privacy.PermissionState;
import app.prefs.DeviceIdentityPrefs;
import app.prefs.provider.PreferenceProviders;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class MediaDeviceIdProxy {
    // Caches the IMEI so the system is queried only once
    @Proxy("getDeviceId")
    @TargetClass("android.telephony.TelephonyManager")
    public static String getDeviceId(TelephonyManager telephonyManager) {
        AopHookDefines.logPrivacyCall("getDeviceId");
        String deviceId = "";
        // Without stored permission, or on Android 10 and later, nothing is read and the empty
        // string is returned.
        if (PermissionState.hasStoredPermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            DeviceIdentityPrefs  prefs = PreferenceProviders.instance.getDeleteWhenLogoutDataProvider();
            if (prefs.getImei() == null) {
                String imei = telephonyManager.getDeviceId();
                if (!TextUtils.isEmpty(imei)) {
                    deviceId = imei;
                }
                // An empty string is stored when no IMEI comes back, so the phone is not asked
                // again; only null means not yet cached.
                prefs.setImei(deviceId);
                prefs.onInit();
            } else {
                deviceId = prefs.getImei();
            }
        }
        return deviceId;
    }

}
