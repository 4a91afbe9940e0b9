/*
 * Resolves a device identifier once per instance on an RxJava io thread and keeps it in
 * hashedDeviceId for getHashedDeviceIdSync. initFromLocal first accepts the value in the local
 * settings provider, then one read from a file under SdcardUtils.cachePath, each only if
 * CrypLib.canUseDeviceId approves it, and copies the accepted value into the other store. If
 * neither passes, it builds a raw id from IMEI and MAC, the Android ID or a random value, fits it
 * to 32 characters and passes it through CrypLib.encryptIfEnabled before saving it to both stores.
 */
package com.gartetro.androidtv.utils.common;

import android.content.Context;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.utils.CrypLib;
import com.gartetro.keep.common.utils.NetUtils;
import com.gartetro.keep.common.utils.StringUtils;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.logger.KLog;

import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceIdHelper {

    /**
     * Exact length of the raw id handed to CrypLib.encryptIfEnabled; shorter ids are padded with
     * CHAR_TO_ADD_IF_LENGTH_TO_SMALL and longer ones are cut.
     */
    private static final int DEVICE_ID_LENGTH_BEFORE_HASH = 32;
    private static final char CHAR_TO_ADD_IF_LENGTH_TO_SMALL = '1';
    private static final String FILE_NAME_IN_SDCARD_KEEP = "hdi.info";
    /**
     * Written from the io thread by initFromLocal; it stays the empty string until that work
     * finishes, so early readers get an empty id.
     */
    private String hashedDeviceId = "";

    public DeviceIdHelper(Context context) {
        initDeviceId(context);
    }

    private void initDeviceId(final Context context) {
        // The OnSubscribe body never calls the subscriber, so nothing is emitted; the chain only
        // runs initFromLocal off the main thread for its side effects.
        Observable
                .create((Observable.OnSubscribe<String>) subscriber -> initFromLocal(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyRxjavaObserver<String>());
    }

    @Nullable
    public String getHashedDeviceIdSync() {
        return hashedDeviceId == null ? "" : hashedDeviceId;
    }

    /**
     * A hyphen-free UUID is hashed with StringUtils.md5 and the current epoch milliseconds are
     * appended; getDeviceIdBeforeHash later keeps only the first 32 characters.
     */
    public String getRandomDeviceId() {
        String randomUuid = UUID.randomUUID().toString().replaceAll("-", "");
        randomUuid = StringUtils.md5(randomUuid) + System.currentTimeMillis();
        randomUuid = randomUuid.replaceAll("-", "");
        return randomUuid;
    }

    private String getIMEI(Context context) {
        String deviceId = "";
        // Any exception here, including a null TelephonyManager, leaves deviceId empty, and a null
        // result is also mapped to the empty string.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {

        }
        return deviceId == null ? "" : deviceId;
    }

    private String getDeviceIdBeforeHash(Context context) {
        String imeiMacBeforeHash = getIMEI(context);
        // The Android ID is used only when IMEI and MAC are both empty; otherwise the two are
        // joined with colons removed, e.g. no IMEI and MAC aa:bb:cc:dd:ee:ff give aabbccddeeff.
        if (TextUtils.isEmpty(imeiMacBeforeHash)
                && TextUtils.isEmpty(NetUtils.getMacAddress(context))) {
            imeiMacBeforeHash = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            imeiMacBeforeHash = getIMEI(context) + NetUtils.getMacAddress(context).replace(":", "");
        }
        if (TextUtils.isEmpty(imeiMacBeforeHash)) {
            // Last resort when the Android ID is empty too.
            imeiMacBeforeHash = getRandomDeviceId();
        }
        // Pad or truncate to a fixed length before hashing
        if (imeiMacBeforeHash.length() < DEVICE_ID_LENGTH_BEFORE_HASH) {
            StringBuilder stringBuilder = new StringBuilder(imeiMacBeforeHash);
            // Worked case: the 12-character MAC above gets twenty '1' characters appended to reach
            // 32.
            for (int loopVar = imeiMacBeforeHash.length(); loopVar < DEVICE_ID_LENGTH_BEFORE_HASH; ++loopVar) {
                stringBuilder.append(CHAR_TO_ADD_IF_LENGTH_TO_SMALL);
            }
            imeiMacBeforeHash = stringBuilder.toString();
        } else if (imeiMacBeforeHash.length() != DEVICE_ID_LENGTH_BEFORE_HASH) {
            // Longer ids, such as a random one, keep only their first 32 characters.
            imeiMacBeforeHash = imeiMacBeforeHash.substring(0, DEVICE_ID_LENGTH_BEFORE_HASH);
        }
        return imeiMacBeforeHash;
    }

    private String getDeviceIdAfterHash(Context context) {
        return CrypLib.encryptIfEnabled(getDeviceIdBeforeHash(context));
    }

    /**
     * The settings value wins over the file, and a new id is built only when neither passes
     * CrypLib.canUseDeviceId.
     */
    private void initFromLocal(Context context) {
        String spHashedDeviceId = getSpDeviceId();
        KLog.i("DeviceIdHelper", "sp device id:" + spHashedDeviceId);
        if (CrypLib.canUseDeviceId(spHashedDeviceId)) {
            KLog.i("DeviceIdHelper", "sp device pass check");
            hashedDeviceId = spHashedDeviceId;
            // Rewrites the file so it matches the accepted settings value.
            saveDeviceIdToSdcard(hashedDeviceId);
        } else {
            String sdcardDeviceId = getSdcardDeviceId();
            KLog.i("DeviceIdHelper", "sdcard device id:" + sdcardDeviceId);
            if (CrypLib.canUseDeviceId(sdcardDeviceId)) {
                KLog.i("DeviceIdHelper", "sdcard device pass check");
                hashedDeviceId = sdcardDeviceId;
                saveDeviceIdToSp(hashedDeviceId);
            } else {
                // A new id from device data is saved to both stores, so later runs take the
                // settings branch.
                hashedDeviceId = getDeviceIdAfterHash(context);
                KLog.i("DeviceIdHelper", "create new device id" + hashedDeviceId);
                saveDeviceIdToSdcard(hashedDeviceId);
                saveDeviceIdToSp(hashedDeviceId);
            }
        }
    }

    private String getSpDeviceId() {
        return KApplication.getUserLocalSettingDataProvider().getHashedDeviceId();
    }

    private void saveDeviceIdToSp(String deviceId) {
        KApplication.getUserLocalSettingDataProvider().setHashedDeviceId(deviceId);
        KApplication.getUserLocalSettingDataProvider().saveData();
    }

    private String getSdcardDeviceId() {
        String path = SdcardUtils.cachePath + FILE_NAME_IN_SDCARD_KEEP;
        return FileUtils.readStringFromFile(path);
    }

    private void saveDeviceIdToSdcard(String deviceId) {
        String path = SdcardUtils.cachePath + FILE_NAME_IN_SDCARD_KEEP;
        FileUtils.writeStringToFile(path, deviceId);
    }

}
