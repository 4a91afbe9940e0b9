/*
 * Lancet proxies that stand in for TelephonyManager.getDeviceId and getSubscriberId and log each
 * call. They query the system only when a stored permission is present and the device runs below
 * Android 10; otherwise they return an empty or cached value.
 */
package com.ta.utdid2.device;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.prefs.provider.PreferenceProviders;
import analytics.aop.defines.AopHookDefines;
import analytics.aop.defines.NetworkState;
import analytics.aop.privacy.PermissionState;
import app.prefs.DeviceIdentityPrefs;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

@SuppressWarnings("MissingPermission")
public class g$_lancet {

  private g$_lancet() {
  }

  @Proxy("getDeviceId")
  @TargetClass("android.telephony.TelephonyManager")
  public static String com_gartetro_androidtv_hook_AopHookDefines_getDeviceId(TelephonyManager manager) {
    AopHookDefines.logPrivacyCall("getDeviceId");
    // The value stays empty when permission is missing or on Android 10 and later, and the
    // branches below never set it to null, so callers always get a non-null string.
    String value = "";
    if (PermissionState.hasStoredPermission()) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        DeviceIdentityPrefs deviceIdentityPrefs = PreferenceProviders.instance.getDeleteWhenLogoutDataProvider();
        value = deviceIdentityPrefs.getImei();
        // 缓存中没有时读取一次并保存
        if (value == null) {
          value = manager.getDeviceId();
          if (TextUtils.isEmpty(value)) {
            value = "";
          }
          // An empty or null system result is stored as "" rather than null, so later calls find a
          // cached value and skip the system query.
          deviceIdentityPrefs.setImei(value);
          deviceIdentityPrefs.onInit();
        }
      }
    }
    return value;
  }

  @Proxy("getSubscriberId")
  @TargetClass("android.telephony.TelephonyManager")
  public static String com_gartetro_androidtv_hook_AopHookDefines_getSubscriberId(TelephonyManager manager) {
    AopHookDefines.logPrivacyCall("getSubscriberId");
    if (PermissionState.hasStoredPermission()) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // The subscriber ID is read only while isWifiStateConnected reports false. The stored
        // message is returned in every case, even when nothing was read on this call.
        if (!NetworkState.instance.isWifiStateConnected()) {
          NetworkState.instance.setWifiStateMessage(manager.getSubscriberId());
        }
      }
    }
    return NetworkState.instance.getWifiStateMessage();
  }

}
