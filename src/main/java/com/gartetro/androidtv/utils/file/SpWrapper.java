package com.gartetro.androidtv.utils.file;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.keep.KApplication;

/**
 * The older screens' two preference stores: COMMON holds the login state and the signed-in
 * user's profile, USER the player settings. Both are wiped at logout. A key never set reads as
 * "", false or -1.
 */
public enum SpWrapper {
    COMMON("common"),
    USER("user");

    private final String spName;

    SpWrapper(String spName) {
        this.spName = spName;
    }

    private SharedPreferences preferences() {
        return KApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void commonSave(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void commonSave(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void commonSave(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    public String getValueFromKey(String key) {
        return preferences().getString(key, "");
    }

    public boolean getBoolValueFromKey(String key) {
        return preferences().getBoolean(key, false);
    }

    public float getFloatValueFromKey(String key) {
        return preferences().getFloat(key, -1f);
    }

    public void clearAllKey() {
        preferences().edit().clear().apply();
    }
}
