/*
 * Maps gender between the "M"/"F" codes, booleans and localized display names, reading stored
 * values from shared preference providers. The training gender prefers the video gender from local
 * settings and falls back to the profile gender. The methods treat unknown codes differently:
 * isTrainMale and isUserMale count anything but "F" as male, isMale needs "M", and getUserGender
 * turns anything but "M" into "f".
 */
package com.gartetro.keep.domain.utils;

import android.content.Context;
import android.text.TextUtils;

import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.domain.R;

public class GenderUtils {
    public final static String GENDER_MALE = "M";
    public final static String GENDER_FEMALE = "F";

    /**
     * The order is female first, then male.
     */
    public static final String[] GENDERS = {GENDER_FEMALE, GENDER_MALE};

    private GenderUtils() {
    }

    public static boolean isTrainMale(SharedPreferenceProvider preferenceProvider) {
        // 优先设置的偏好性别，否则使用用户设置的性别
        if (!TextUtils.isEmpty(preferenceProvider.getUserLocalSettingDataProvider().getVideoGender())) {
            // The match ignores case, so "f" or "F" means female, and any other value, such as
            // "x", counts as male.
            return !preferenceProvider.getUserLocalSettingDataProvider().getVideoGender().equalsIgnoreCase(GENDER_FEMALE);
        } else {
            return !preferenceProvider.getUserInfoDataProvider().getGender().equalsIgnoreCase(GENDER_FEMALE);
        }
    }

    public static String getTrainGenderId(SharedPreferenceProvider preferenceProvider) {
        return isTrainMale(preferenceProvider) ? GENDER_MALE : GENDER_FEMALE;
    }

    public static String getGenderId(boolean isMale) {
        return isMale ? GENDER_MALE : GENDER_FEMALE;
    }

    public static boolean isUserMale(UserInfoDataProvider provider) {
        // Unlike isMale, an unrecognised code here counts as male; only "F" in any case returns
        // false.
        return !provider.getGender().equalsIgnoreCase(GENDER_FEMALE);
    }

    public static String[] getGendersName(Context context) {
        return context.getResources().getStringArray(R.array.genders);
    }

    public static String getGenderName(Context context, boolean isMale) {
        return context.getString(isMale ? R.string.male : R.string.female);
    }

    public static boolean isMale(String gender) {
        // A null input returns false; only "M" or "m" returns true.
        return gender != null && gender.equalsIgnoreCase(GENDER_MALE);
    }

    public static String getUserGender(SharedPreferenceProvider preferenceProvider) {
        // The result is lowercase: "M" gives "m", and anything else, such as "x", gives "f".
        return (preferenceProvider.getUserInfoDataProvider().getGender().equalsIgnoreCase(GENDER_MALE) ?
                GENDER_MALE : GENDER_FEMALE).toLowerCase();
    }
}
