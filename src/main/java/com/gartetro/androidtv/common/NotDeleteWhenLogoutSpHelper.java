/*
 * Reads and writes boolean flags in a single private SharedPreferences file. The popup methods
 * take a Context from the caller, while the generic key methods use the application context from
 * KApplication.
 */
package com.gartetro.androidtv.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.keep.KApplication;

public class NotDeleteWhenLogoutSpHelper {

    private static final String SP_NAME = "NotDeleteWhenLogout";
    private static final String POPUP_2_0_SP_KEY = "Popup20";

    /**
     * No dedicated accessor reads this key; it is meant to go through commonSave and
     * getBoolValueFromKey.
     */
    public static final String CLEAR_PLAN_WORKOUT_26 = "ClearPlanWorkout26";

    /**
     * Returns false until mark20AlreadyPopup has stored true, and expects a non-null context.
     */
    public static boolean is20AlreadyPopup(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(POPUP_2_0_SP_KEY, false);
    }

    public static void mark20AlreadyPopup(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            // apply updates the in-memory preferences at once, so a read right after sees true
            // even before the disk write finishes.
            preferences.edit().putBoolean(POPUP_2_0_SP_KEY, true).apply();
        }
    }

    public static void commonSave(String key, boolean saveValue) {
        SharedPreferences preferences = KApplication.getContext().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, saveValue);
        editor.apply();
    }

    /**
     * A key that was never saved also reads as false, so false cannot be told apart from absent.
     */
    public static boolean getBoolValueFromKey(String key) {
        SharedPreferences preferences = KApplication.getContext().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }
}
