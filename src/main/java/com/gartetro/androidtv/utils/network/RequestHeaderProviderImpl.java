/*
 * Builds the HTTP header map sent with each request from app-wide providers, lazily created device
 * details, the distribution channel, the default locale and the time zone. getHeadersWithAuth is
 * the only public entry. It builds a fresh map through getHeadersWithoutAuth and adds a bearer
 * token when one exists. Values that may hold spaces or other unsafe characters are URL-encoded
 * before they go into the map.
 */
package com.gartetro.androidtv.utils.network;

import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.gartetro.keep.KApplication;
import com.gartetro.keep.common.interf.RequestHeaderProvider;
import com.meituan.android.walle.WalleChannelReader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public enum RequestHeaderProviderImpl implements RequestHeaderProvider {

    INSTANCE;

    private static final String CHANNEL = "x-channel";

    private static final String SCREEN_HEIGHT = "x-screen-height";
    private static final String SCREEN_WIDTH = "x-screen-width";
    private static final String MANUFACTURER = "x-manufacturer";
    private static final String MODEL = "x-model";
    private static final String OS = "x-os";
    private static final String OS_VERSION = "x-os-version";
    private static final String VERSION_CODE = "x-version-code";
    private static final String VERSION_NAME = "x-version-name";
    private static final String USER_AGENT = "User-Agent";
    private static final String USER_ID = "x-user-id";
    private static final String X_LOCALE = "x-locale";
    private static final String X_KEEP_TIMEZONE = "x-keep-timezone";
    /**
     * Created on the first header build and reused afterwards. getUserAgent reads it without a
     * null check, so it must only run after getHeadersWithoutAuth has set this field.
     */
    private SystemInfo systemInfo;

    private Map<String, String> getHeadersWithoutAuth() {
        Map<String, String> headerMap = new HashMap<>();

        if (systemInfo == null) {
            systemInfo = new SystemInfo(KApplication.getContext(), "androidTv");
        }

        headerMap.put(USER_ID, KApplication.getUserInfoDataProvider().getUserId());
        if (KApplication.getDeviceIdHelper() != null) {
            // The header is left out entirely when no device-id helper is registered. Otherwise
            // the hashed id is lowercased and then URL-encoded.
            headerMap.put("x-device-id", encodeString(KApplication.getDeviceIdHelper().getHashedDeviceIdSync().toLowerCase()));
        }
        headerMap.put(VERSION_NAME, systemInfo.getVersionName());
        headerMap.put(VERSION_CODE, String.valueOf(systemInfo.getVersionCode()));

        // Unlike manufacturer and model, the channel value is put in unencoded.
        headerMap.put(CHANNEL, WalleChannelReader.getChannel(KApplication.getContext()));
        headerMap.put(MANUFACTURER, encodeString(systemInfo.getManufacturer()));
        headerMap.put(MODEL, encodeString(systemInfo.getModel()));
        headerMap.put(OS, systemInfo.getOS());
        headerMap.put(OS_VERSION, systemInfo.getOSVersion());

        headerMap.put(SCREEN_HEIGHT, String.valueOf(systemInfo.getScreenHeightDp()));
        headerMap.put(SCREEN_WIDTH, String.valueOf(systemInfo.getScreenWidthDp()));

        // Encoding the agent turns its spaces into '+' and '/' into %2F, so the header reads like
        // "Keep+<version>%2F<os>+...".
        headerMap.put(USER_AGENT, encodeString(getUserAgent()));
        headerMap.put(X_LOCALE, getLocaleString());
        String timeZone = TimeZone.getDefault().getID();
        // A default zone of "GMT", or an empty ID, is sent as "Asia/Shanghai".
        if ("GMT".equals(timeZone) || TextUtils.isEmpty(timeZone)) {
            timeZone = "Asia/Shanghai";
        }
        headerMap.put(X_KEEP_TIMEZONE, timeZone);
        return headerMap;
    }

    @NonNull
    private String getLocaleString() {
        String script = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            script = Locale.getDefault().getScript();
        }
        return Locale.getDefault().getLanguage() + "-" + script + "-" + Locale.getDefault().getCountry();
    }

    @NonNull
    private String getUserAgent() {
        // Format is "Keep <versionName>/<os> <osVersion>-<versionCode> <manufacturer> <model>".
        return "Keep " + systemInfo.getVersionName() + '/' + systemInfo.getOS() + ' ' + systemInfo.getOSVersion() + '-' + systemInfo.getVersionCode() + ' ' + systemInfo.getManufacturer() + ' ' + systemInfo.getModel();
    }

    @Override
    public Map<String, String> getHeadersWithAuth() {
        Map<String, String> headerMap = getHeadersWithoutAuth();
        String token = KApplication.getUserInfoDataProvider().getAuthToken();
        if (!TextUtils.isEmpty(token)) {
            headerMap.put("Authorization", "Bearer " + token);
        }
        return headerMap;
    }


    /**
     * Falls back to an empty string if UTF-8 is reported unsupported. A null value makes
     * URLEncoder throw rather than return.
     */
    private String encodeString(String value) {
        String res = "";
        try {
            res = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }
}
