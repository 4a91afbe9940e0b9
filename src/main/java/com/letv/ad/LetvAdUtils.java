/*
 * Collects device identifiers for ad requests: IMEI, subscriber id, MAC address, model and brand.
 * Each is read defensively, so a missing service, permission or value yields an empty or fallback
 * string instead of an exception. The MAC lookup tries the Wi-Fi connection info first, then the
 * wlan0 and eth0 interfaces. generateDeviceId combines these readings and caches the helper's
 * result in a static field. getIMSI falls back to a value built the same way when no subscriber id
 * is available.
 */
package com.letv.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.letvmanager.LetvManager;
import com.letv.ads.utils.EncryptionUtil;
import com.letv.ads.utils.LogInfo;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

public class LetvAdUtils {
    private static final String TAG = "LetvAdUtils";
    private static String sDevId = "";

    /**
     * The cache counts as empty when sDevId is empty, so an empty result from the helper is
     * recomputed on the next call.
     */
    public static String  generateDeviceId(Context context)
    {
        if (!TextUtils.isEmpty(sDevId))
               return sDevId;
        String str = getIMEI(context) + getIMSI(context) + getDeviceName() + getBrandName() + getMacAddress(context);
        sDevId = EncryptionUtil.MD5Helper(str);

        return sDevId;
    }

    /**
     * @param context 上下文.
     * @return 设备型号，取不到时使用 Build.MODEL.
     */
    public static String getModel(Context context) {
        // A null context skips the vendor lookup and uses the build model directly.
        if (context == null) {
            return Build.MODEL;
        }
        String model = null;
        // Any Throwable from the vendor call is printed, and a null model then falls back to the
        // build model.
        try {
            model = LetvManager.getLetvModel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = Build.MODEL;
        }
        return model;
    }


    /**
     * @param con 上下文.
     * @return true 能访问网络 false 不能访问网络.
     * @throws
     * @Title: isAccessNetwork
     * @Description: (判断是否能访问网络的静态方法)
     */
    public static boolean isAccessNetwork(Context con) {
        ConnectivityManager ConnectMgr = (ConnectivityManager) con.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself available.
        return (ConnectMgr.getActiveNetworkInfo() != null && ConnectMgr
                .getActiveNetworkInfo().isAvailable()) ? true : false;
    }

    public static String MD5Helper(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest
                    .getInstance("MD5");
            md5.reset();
            md5.update(string.getBytes());

            byte[] bytes = md5.digest();

            StringBuilder sb = new StringBuilder();
            // Each byte is masked to 0..255 and written as two hex digits, with a single digit
            // padded by 0. For example, 0x0A becomes "0a", so a 16-byte digest yields 32
            // characters.
            for (int i = 0; i < bytes.length; i++) {
                if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                    sb.append("0").append(Integer.toHexString(0xFF & bytes[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & bytes[i]));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getIMEI(Context context) {
        if (context == null) {
            return "";
        }
        String imei = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Spaces are stripped. A null or empty reading becomes "", and a thrown Throwable,
            // such as a missing phone-state permission, also leaves "".
            imei = tm.getDeviceId();
            if (imei != null && imei.length() > 0) {
                imei = imei.replace(" ", "");
            } else {
                imei = "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return imei;
    }

    public static String getIMSI(Context context) {
        if (context == null) {
            return "";
        }
        String imis = "";

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imis = tm.getSubscriberId();
            // A subscriber id that is null, empty or only spaces falls back to generateIMIS. If
            // the read itself throws, the empty initial value is returned.
            if (imis != null && imis.length() > 0) {
                imis = imis.replace(" ", "");
                if (TextUtils.isEmpty(imis)) {
                    imis = generateIMIS(context);
                }
            } else {
                imis = generateIMIS(context);
            }
        } catch (Throwable e) {
            LogInfo.log(TAG, "getIMSI e=" + e);
        }

        return imis;
    }

    private static String generateIMIS(Context context) {
        String imis = "";

        try {
            if (context == null) {
                return "";
            }
            // A failure while reading any part leaves imis empty, and that empty string still goes
            // to the helper.
            imis = getIMEI(context) + getDeviceName() + getBrandName() + getMacAddress(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return EncryptionUtil.MD5Helper(imis);
    }

    public static String getMacAddress(Context context) {
        String mac = "";
        if (context != null) {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null) {
                        mac = info.getMacAddress();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        LogInfo.log(TAG, "wifi manager: " + mac);
        // The fallback order is Wi-Fi info, then wlan0, then eth0. If all of them are invalid, the
        // eth0 result is returned as is, which may be the placeholder constant or "".
        if (!isMacAddressValid(mac)) {
            mac = getMacAddressForM("wlan0");
            LogInfo.log(TAG, "wlan0: " + mac);
            if (!isMacAddressValid(mac)) {
                mac = getMacAddressForM("eth0");
                LogInfo.log(TAG, "eth0: " + mac);
            }
        }

        LogInfo.log(TAG, "return: " + mac);

        return mac;
    }

    private static String getDeviceName() {
        return Build.MODEL;
    }

    private static String getBrandName() {
        String brand = Build.BRAND;
        // An empty brand gives "". Otherwise spaces become underscores, so "A B" gives "A_B".
        return TextUtils.isEmpty(brand) ? "" : getData(brand);
    }

    private static String getData(String value) {
        if ((value != null) && (value.length() > 0))
            return value.replace(" ", "_");
        return "-";
    }

    private static boolean isMacAddressValid(String address) {
        // Null, empty, whitespace-only, or the placeholder constant compared case-insensitively
        // all count as invalid.
        return !(address == null || TextUtils.isEmpty(address) || TextUtils.isEmpty(address.trim()) || address.equalsIgnoreCase(DEFAULT_MAC_ADDRESS));
    }

    private static final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";

    // 读取指定名称网卡的硬件地址
    private static String getMacAddressForM(String interfaceName) {
        String mac = DEFAULT_MAC_ADDRESS;

        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the first interface whose name matches case-insensitively is used.
                if (!nif.getName().equalsIgnoreCase(interfaceName)) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    // An interface without a hardware address gives "", which isMacAddressValid
                    // rejects.
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Bytes are written without zero padding, so 0x0A and 0xBC give "a:bc". The
                    // trailing colon is removed below.
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // No matching interface, or any Throwable while listing interfaces, returns the
        // placeholder constant.
        return mac;
    }

}
