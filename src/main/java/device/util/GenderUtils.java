package device.util;

import android.text.TextUtils;

import com.gartetro.keep.domain.R;

import app.util4.AppResources;
import cache.CacheManager;

public class GenderUtils {
    public static String getGenderText(boolean male) {
        return AppResources.getString(male ? R.string.male : R.string.female);
    }

    public static String getGenderCode(CacheManager cacheManager) {
        return isMaleProfile(cacheManager) ? "M" : "F";
    }

    /**
     * The user info prefs win whenever they have a gender. Any value other than "F", in any case,
     * counts as male.
     */
    public static boolean isMaleProfile(CacheManager cacheManager) {
        if (!TextUtils.isEmpty(cacheManager.getUserInfoPrefs().getGender())) {
            return !cacheManager.getUserInfoPrefs().getGender().equalsIgnoreCase("F");
        }
        return !cacheManager.getUserPrefCache().getGender().equalsIgnoreCase("F");
    }

    public static String toGenderCode(boolean isMale) {
        return isMale ? "M" : "F";
    }

    /**
     * Only "M" or "m" is true, so null, empty or unknown codes give false.
     */
    public static boolean isMaleCode(String genderCoder) {
        return "M".equalsIgnoreCase(genderCoder);
    }
}
