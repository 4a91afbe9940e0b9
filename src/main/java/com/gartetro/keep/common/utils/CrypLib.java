package com.gartetro.keep.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;

public class CrypLib {

    /**
     * Set only when ReLinker.loadLibrary returns without throwing. Each native call below is guarded by it, since
     * calling an unbound native method throws UnsatisfiedLinkError.
     */
    public static boolean loaded;

    public static String encryptIfEnabled(String deviceId) {
        // Returns deviceId unchanged when the native code is not loaded.
        return loaded ? getEncryptDeviceId(deviceId) : deviceId;
    }

    public static String getKey() {
        return loaded ? getCrypKey("CRYP_KEY_PLACEHOLDER") : "CRYP_KEY_PLACEHOLDER";
    }

    public static boolean canUseDeviceId(String deviceId) {
        // Short-circuit order means the native check runs only when loaded and deviceId is
        // non-empty.
        return loaded && !TextUtils.isEmpty(deviceId) && isDeviceIdValid(deviceId);
    }

    public static void loadNative(Context context) {
        try {
            ReLinker.loadLibrary(context, "cryp");
            loaded = true;
        } catch (Throwable throwable) {
            // 捕获全部异常
            Log.e("Load cryp", "fail", throwable);
        }
    }

    public static native String getEncryptDeviceId(String deviceId);

    public static native String getCrypKey(String seed);

    public static native boolean isDeviceIdValid(String deviceId);
}
