/*
 * Supplies device and subscriber identifiers by reading them through the g$_lancet proxies,
 * falling back to a newly generated 16-byte token. Methods a and b follow the same steps. An
 * exception or a null context while reading leaves the value null before the i_2.a check.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Random;

public class g_2 {

  public static String a(Context context) {
    String deviceId = null;
    try {
      if (context == null) {
        deviceId = null;
      } else {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
          deviceId = g$_lancet.com_gartetro_androidtv_hook_AopHookDefines_getDeviceId(tm);
        }
      }
    } catch (Exception e) {
      deviceId = null;
    }

    // When i_2.a returns true, a new token from c replaces the value; each call to c builds a
    // fresh token, so repeated calls can return different values.
    if (i_2.a(deviceId)) {
      deviceId = c();
    }
    return deviceId;
  }

  public static String b(Context context) {
    String subscriberId = null;
    try {
      if (context == null) {
        subscriberId = null;
      } else {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
          subscriberId = g$_lancet.com_gartetro_androidtv_hook_AopHookDefines_getSubscriberId(tm);
        }
      }
    } catch (Exception e) {
      subscriberId = null;
    }

    if (i_2.a(subscriberId)) {
      subscriberId = c();
    }
    return subscriberId;
  }

  public static final String c() {
    // Seconds since the epoch are cast to int, and nanoTime keeps only its low 32 bits; both are
    // combined with two random ints.
    int seconds = (int) (System.currentTimeMillis() / 1000);
    int nanos = (int) System.nanoTime();
    int firstRandom = new Random().nextInt();
    int secondRandom = new Random().nextInt();
    byte[] secondsBytes = e_2.getBytes(seconds);
    byte[] nanosBytes = e_2.getBytes(nanos);
    byte[] firstRandomBytes = e_2.getBytes(firstRandom);
    byte[] secondRandomBytes = e_2.getBytes(secondRandom);
    byte[] bf = new byte[16];
    // Each e_2.getBytes result must hold at least 4 bytes; the four values fill bytes 0-3, 4-7,
    // 8-11 and 12-15 in that order.
    System.arraycopy(secondsBytes, 0, bf, 0, 4);
    System.arraycopy(nanosBytes, 0, bf, 4, 4);
    System.arraycopy(firstRandomBytes, 0, bf, 8, 4);
    System.arraycopy(secondRandomBytes, 0, bf, 12, 4);
    return b.encodeToString(bf, 2);
  }

}
