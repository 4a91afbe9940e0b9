/*
 * Static helpers for app-wide lookups: gender flags read from SpWrapper stores, version name and
 * channel from PackageManager, SHA-1 as lowercase hex, file and app-data deletion, and checks on a
 * dot-separated access token whose second segment is URL-safe Base64 JSON. The two token methods
 * decode that segment independently: one reads its "_id", the other compares its "exp" seconds
 * with the current time. The remaining methods delegate to DisplayUtil and ToastUtils.
 */
package com.gartetro.androidtv.utils.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.logger.KLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    /**
     * 从存储获取出用户的性别信息,默认是男性
     */
    public static boolean isMale() {
        // A non-empty localGender in the USER store takes priority over gender in COMMON; only
        // "F", in either case, makes the result false.
        boolean isMale = true;
        if (!TextUtils.isEmpty(SpWrapper.USER.getValueFromKey("localGender"))) {
            if (SpWrapper.USER.getValueFromKey("localGender").equalsIgnoreCase("F")) {
                isMale = false;
            }
        } else {
            if (SpWrapper.COMMON.getValueFromKey("gender").equalsIgnoreCase("F")) {
                isMale = false;
            }
        }
        return isMale;
    }

    /**
     * 从存储中获取个人信息页用的性别数据
     */
    public static boolean isMaleForShare() {
        // Reads only the COMMON store and compares case-sensitively, so "f" counts as male here
        // while isMale treats it as female.
        return !SpWrapper.COMMON.getValueFromKey("gender").equals("F");
    }


    /**
     * 获取版本号
     */
    public static String getVersionHeader() {

        PackageManager pm = KApplication.getContext().getPackageManager();
        String versionName = "";

        String pkName = KApplication.getContext().getPackageName();
        try {
            PackageInfo pi = pm.getPackageInfo(pkName, 0);
            // Stays the empty string if the package lookup fails.
            versionName = versionName + pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;

    }

    /**
     * 获取渠道号
     *
     * @return 渠道号
     */
    public static String getChannel() {
        try {
            ApplicationInfo appInfo = KApplication.getContext().getPackageManager()
                    .getApplicationInfo(KApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // With metadata present but no UMENG_CHANNEL entry, getString returns null rather than
            // "error-channel".
            if (appInfo.metaData != null) {
                return appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default channel
        }

        return "error-channel";

    }

    /**
     * convertToHex.
     *
     * @param data data
     * @return Data convert into hex
     */
    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte b : data) {
            // The byte is sign-extended to int before >>>, so the 0x0F mask is needed to keep only
            // the high nibble; e.g. byte 0xFF gives 15.
            int halfbyte = (b >>> 4) & 0x0F;
            int two_halfs = 0;
            // Runs twice (two_halfs 0, then 1): high nibble first, then low, so byte 0x3a becomes
            // "3a".
            do {
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = b & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }


    /**
     * SHA1.
     *
     * @param text text
     * @return SHA1 Hex string
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA-1");
        byte[] sha1hash;
        byte[] textBytes = text.getBytes("UTF-8");
        md.update(textBytes, 0, textBytes.length);
        sha1hash = md.digest();
        // A 20-byte SHA-1 digest becomes 40 lowercase hex characters.
        return convertToHex(sha1hash);
    }


    /**
     * 删除本地文件
     */
    public static boolean deleteFile(String filePath) {
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File sourceFile = new File(filePath);
                // False for an empty path, a failed delete or any exception.
                isSuccess = sourceFile.delete();
            } catch (Exception e) {
            }
        }

        return isSuccess;
    }

    /**
     * 从TokenString中获取userid字段
     */
    public static String parseTokenAndRestoreData(String accessToken) {
        String userId = null;

        if (!TextUtils.isEmpty(accessToken)) {
            // A token with no second segment throws ArrayIndexOutOfBoundsException, which the
            // outer catch absorbs, so the method returns null; a payload without "_id" also
            // returns null.
            String[] ss = accessToken.split("\\.");

            try {
                byte[] result = Base64.decode(ss[1], Base64.URL_SAFE);
                String res = new String(result);
                try {
                    JSONObject jsonObj = new JSONObject(res);
                    userId = jsonObj.getString("_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                KLog.d("Exception ", e.getLocalizedMessage());
            }
        }
        return userId;
    }

    /**
     * 清除当前应用的数据缓存
     */
    public static void clearApplicationData() {
        File cache = KApplication.getContext().getCacheDir();
        // The cache directory's parent is the app's data directory; every child except "lib" is
        // removed.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    /**
     * 删除目录(包括：目录里的所有文件)
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                // Depth-first: children are deleted before their directory, and the first failure
                // stops the walk and propagates false.
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }

        // 目录此时为空，可以删除
        return dir != null && (dir.toString().contains("NotDeleteWhenLogout.xml") || dir.delete());
    }

    /**
     * 提供一个外界工具，用来判断当前token是不是可用。对token进行解析
     *
     * @param accessToken
     * @return true:token未过期；false：token为空、无法解析或已过期
     */
    public static boolean isAccessTokenVaild(String accessToken) {
        boolean isVaild = false;
        if (!TextUtils.isEmpty(accessToken)) {
            String[] ss = accessToken.split("\\.");
            try {
                // Flag 8 is Base64.URL_SAFE, the same decoding parseTokenAndRestoreData uses; a
                // missing segment or bad Base64 ends in the outer catch and returns false.
                byte[] result = Base64.decode(ss[1], 8);
                String res = new String(result);
                try {
                    JSONObject jsonObj = new JSONObject(res);
                    long expire = jsonObj.getLong("exp");
                    //当前时间的时间戳
                    long now = Calendar.getInstance().getTimeInMillis() / 1000;
                    if (now > expire) {//当前时间超过有效期
                        isVaild = false;
                    } else {
                        isVaild = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A payload that is not JSON or has no readable exp is treated as valid.
                    isVaild = true;
                }
            } catch (Exception e) {
                Log.e("expection", e.getLocalizedMessage());
            }

        }
        return isVaild;
    }

    public static int convertDpToPixel(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static void showApiErrorToast(String message) {
        ToastUtils.show(message);
    }
}
