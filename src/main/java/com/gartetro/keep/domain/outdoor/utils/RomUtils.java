/*
 * Classifies the device ROM into a RomType from Build.BRAND, matched case-insensitively. A version
 * is read only for the three brands whose type depends on it: MIUI from Build.VERSION.INCREMENTAL,
 * Flyme from Build.DISPLAY, and ColorOS from a system property. Each reader catches any exception
 * and falls back. MIUI falls back to the under-7.3 type. Flyme and ColorOS return 0, which
 * getRomType maps to OTHERS.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.os.Build;
import android.text.TextUtils;

import com.gartetro.keep.data.model.outdoor.RomType;
import com.gartetro.keep.domain.utils.SystemUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RomUtils {

    /**
     * System property name passed to SystemUtils.getSystemProperty to read the ColorOS version.
     */
    private static final String RO_BUILD_VERSION_OPPOROM = "ro.build.version.opporom";
    private static final String BRAND_XIAOMI = "Xiaomi";
    private static final String BRAND_VIVO = "vivo";
    private static final String BRAND_OPPO = "OPPO";
    private static final String BRAND_MEIZU = "Meizu";
    private static final String BRAND_HUAWEI = "Huawei";
    private static final String BRAND_SMARTISAN = "smartisan";

    /**
     * Not instantiable; all access is through static methods.
     */
    private RomUtils() {
    }

    public static RomType getRomType() {
        RomType romType;
        // 小米
        if (BRAND_XIAOMI.equalsIgnoreCase(Build.BRAND)) {
            romType = getMIUIVersion();
        } else if (BRAND_VIVO.equalsIgnoreCase(Build.BRAND)) {
            // vivo
            romType = RomType.VIVO_FUN_TOUCH_OS;
        } else if (BRAND_OPPO.equalsIgnoreCase(Build.BRAND)) {
            // oppo
            int version = getColorOsVersion();
            // 0 means the version could not be read, so the brand alone does not pick a ColorOS
            // type.
            if (version == 0) {
                romType = RomType.OTHERS;
            } else if (version < 3) {
                romType = RomType.OPPO_COLOR_OS_UNDER_3;
            } else {
                romType = RomType.OPPO_COLOR_OS_3_OR_HIGHER;
            }
        } else if (BRAND_MEIZU.equalsIgnoreCase(Build.BRAND)) {
            // 魅族
            int version = getFlymeVersion();
            // As with ColorOS, 0 means no readable Flyme version.
            if (version == 0) {
                romType = RomType.OTHERS;
            } else if (version < 6) {
                romType = RomType.FLYME_UNDER_6;
            } else {
                romType = RomType.FLYME_6_OR_HIGHER;
            }
        } else if (BRAND_HUAWEI.equalsIgnoreCase(Build.BRAND)) {
            // 华为
            romType = RomType.HUAWEI_OS;
        } else if (BRAND_SMARTISAN.equalsIgnoreCase(Build.BRAND)) {
            // 锤子
            romType = RomType.SMARTISAN_OS;
        } else {
            // 其他
            romType = RomType.OTHERS;
        }
        return romType;
    }

    private static RomType getMIUIVersion() {
        RomType romType;
        try {
            // Drops the first character and splits on dots; e.g. "V7.5.1" gives 7 and 5, so
            // MIUI_7_3_OR_HIGHER. Fewer than two numeric parts throws and lands in the catch
            // below.
            String[] versions = android.os.Build.VERSION.INCREMENTAL.substring(1).split("\\.");
            int mainVersion = Integer.parseInt(versions[0]);
            int subVersion = Integer.parseInt(versions[1]);
            // Major 8 or above qualifies outright; major 7 needs a minor of at least 3.
            if (mainVersion >= 8) {
                romType = RomType.MIUI_7_3_OR_HIGHER;
            } else if (mainVersion == 7 && subVersion >= 3) {
                romType = RomType.MIUI_7_3_OR_HIGHER;
            } else {
                 romType = RomType.MIUI_UNDER_7_3;
            }
        } catch (Exception e) {
            romType = RomType.MIUI_UNDER_7_3;
        }

        return romType;
    }

    private static int getFlymeVersion() {
        int res;
        try {
            final int[] versions = new int[3];
            // Captures from the first "flyme" to the end of the lowercased display string.
            Pattern pattern = Pattern.compile("flyme.*");
            Matcher matcher = pattern.matcher(Build.DISPLAY.toLowerCase());
            if (matcher.find()) {
                // Each [0-9] match is one digit, e.g. "flyme 6.2.0" yields 6, 2 and 0 in order.
                pattern = Pattern.compile("[0-9]");
                matcher = pattern.matcher(matcher.group());
                if (matcher.find())
                    versions[0] = Integer.parseInt(matcher.group());
                else
                    versions[0] = 0;

                if (matcher.find())
                    versions[1] = Integer.parseInt(matcher.group());
                else
                    versions[1] = 0;

                if (matcher.find())
                    versions[2] = Integer.parseInt(matcher.group());
                else
                    versions[2] = 0;

            }

            // Only the first digit is returned. A display string with no "flyme" leaves it at 0.
            res = versions[0];
        } catch (Exception e) {
            res = 0;
        }

        return res;
    }

    private static int getColorOsVersion() {
        int res;
        try {
            String value = SystemUtils.getSystemProperty(RO_BUILD_VERSION_OPPOROM);
            // A missing or empty property yields 0.
            if (!TextUtils.isEmpty(value)) {
                // Drops the first character and parses up to the first dot, e.g. "V3.0" gives 3.
                String[] versions = value.substring(1).split("\\.");
                res = Integer.parseInt(versions[0]);
            } else {
                res = 0;
            }
        } catch (Exception e) {
            res = 0;
        }

        return res;
    }

}
