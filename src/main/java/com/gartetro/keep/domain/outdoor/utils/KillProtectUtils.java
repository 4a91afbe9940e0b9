/*
 * Maps the ROM type from RomUtils.getRomType to vendor settings screens for power saving ("sleep")
 * and auto-start ("background"). The support checks decide whether a screen can be offered, the
 * open methods launch it through an explicit component, and the tip methods return matching
 * instruction text. Every public method reads the ROM type afresh and wraps its work in a
 * catch-all, so a failure becomes false, a default tip, or a failure toast instead of an
 * exception. The sleep methods handle fewer ROM types than the background ones, and each open
 * method covers the same ROM types as its support check.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.content.Context;
import android.content.Intent;

import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.outdoor.RomType;
import com.gartetro.keep.domain.R;
import com.gartetro.keep.domain.utils.SystemUtils;

public class KillProtectUtils {

    /**
     * Each package and activity pair below is an explicit component passed to startActivity; a
     * SLEEP pair opens the vendor's power-saving screen and a BACKGROUND pair its auto-start
     * screen.
     */
    private static final String XIAOMI_SLEEP_PACKAGE_NAME = "com.miui.powerkeeper";
    private static final String XIAOMI_SLEEP_ACTIVITY = "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity";
    private static final String XIAOMI_BACKGROUND_PACKAGE_NAME = "com.miui.securitycenter";
    private static final String XIAOMI_BACKGROUND_ACTIVITY = "com.miui.permcenter.autostart.AutoStartManagementActivity";

    private static final String HUAWEI_SLEEP_PACKAGE_NAME = "com.huawei.systemmanager";
    private static final String HUAWEI_SLEEP_ACTIVITY = "com.huawei.systemmanager.optimize.process.ProtectActivity";
    /**
     * Has the same value as HUAWEI_SLEEP_PACKAGE_NAME, so the sleep and background install checks
     * for HUAWEI_OS test one package.
     */
    private static final String HUAWEI_BACKGROUND_PACKAGE_NAME = "com.huawei.systemmanager";
    private static final String HUAWEI_BACKGROUND_ACTIVITY = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";

    private static final String MEIZU_SLEEP_PACKAGE_NAME = "com.meizu.safe";
    private static final String MEIZU_SLEEP_ACTIVITY = "com.meizu.safe.powerui.PowerAppPermissionActivity";
    private static final String MEIZU_BACKGROUND_PACKAGE_NAME = "com.meizu.safe";
    private static final String MEIZU_BACKGROUND_ACTIVITY = "com.meizu.safe.permission.PermissionMainActivity";

    private static final String VIVO_SLEEP_PACKAGE_NAME = "com.vivo.abe";
    private static final String VIVO_SLEEP_ACTIVITY = "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity";
    /**
     * There is no activity constant for this package: for VIVO_FUN_TOUCH_OS it is what the
     * background support check looks for and what openBackgroundSettings opens through
     * SystemUtils.openPackage.
     */
    private static final String VIVO_I_HOUSE_KEEPER_PACKAGE_NAME = "com.iqoo.secure";

    private static final String OPPO_SLEEP_PACKAGE_NAME = "com.coloros.oppoguardelf";
    private static final String OPPO_SLEEP_ACTIVITY = "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity";
    /**
     * The numbered OPPO pairs split by ROM version: pair 1 is opened for OPPO_COLOR_OS_UNDER_3 and
     * pair 2 for OPPO_COLOR_OS_3_OR_HIGHER.
     */
    private static final String OPPO_BACKGROUND_PACKAGE_NAME1 = "com.color.safecenter";
    private static final String OPPO_BACKGROUND_ACTIVITY1 = "com.color.safecenter.permission.startup.StartupAppListActivity";
    private static final String OPPO_BACKGROUND_PACKAGE_NAME2 = "com.coloros.safecenter";
    private static final String OPPO_BACKGROUND_ACTIVITY2 = "com.coloros.safecenter.permission.startup.StartupAppListActivity";


    private static final String SMARTISAN_BACKGROUND_PACKAGE_NAME = "com.smartisanos.security";
    private static final String SMARTISAN_BACKGROUND_ACTIVITY = "com.meizu.safe.permission.SmartBGActivity";


    /**
     * Every member is static, and the private constructor blocks instantiation.
     */
    private KillProtectUtils() {
        // no instance.
    }

    public static boolean isDeviceSupport(Context context) {
        // Short-circuits, so the background check runs only when the sleep check is false; both
        // helpers swallow their own exceptions.
        return isDeviceSupportSleep(context) || isDeviceSupportBackground(context);
    }

    public static boolean isDeviceSupportSleep(Context context) {
        try {
            RomType romType = RomUtils.getRomType();
            // A null ROM type makes this switch throw NullPointerException, and the catch below
            // turns that into false.
            switch (romType) {
                // MIUI 7.3+ and ColorOS 3+ pass without an install check. The other listed ROMs
                // need the vendor package installed, and any unlisted ROM, including
                // MIUI_UNDER_7_3, gets false.
                case MIUI_7_3_OR_HIGHER:
                    return true;
                case VIVO_FUN_TOUCH_OS:
                    return SystemUtils.isPackageInstalled(context, VIVO_SLEEP_PACKAGE_NAME);
                case OPPO_COLOR_OS_3_OR_HIGHER:
                    return true;
                case FLYME_UNDER_6:
                    return SystemUtils.isPackageInstalled(context, MEIZU_SLEEP_PACKAGE_NAME);
                case HUAWEI_OS:
                    return SystemUtils.isPackageInstalled(context, HUAWEI_SLEEP_PACKAGE_NAME);
                default:
                    return false;
            }
        } catch (Exception ignored) {
        }
        // Reached only when the ROM lookup or an install check throws.
        return false;
    }

    public static boolean isDeviceSupportBackground(Context context) {
        try {
            RomType romType = RomUtils.getRomType();
            switch (romType) {
                // Unlike the sleep check, both MIUI versions, both OPPO versions and SMARTISAN_OS
                // pass unconditionally, and Flyme of either version passes when the Meizu package
                // is installed.
                case MIUI_7_3_OR_HIGHER:
                case MIUI_UNDER_7_3:
                    return true;
                case VIVO_FUN_TOUCH_OS:
                    // Checks the same package that openBackgroundSettings later opens, not the
                    // Vivo sleep package.
                    return SystemUtils.isPackageInstalled(context, VIVO_I_HOUSE_KEEPER_PACKAGE_NAME);
                case OPPO_COLOR_OS_3_OR_HIGHER:
                case OPPO_COLOR_OS_UNDER_3:
                    return true;
                case SMARTISAN_OS:
                    return true;
                case FLYME_UNDER_6:
                case FLYME_6_OR_HIGHER:
                    return SystemUtils.isPackageInstalled(context, MEIZU_BACKGROUND_PACKAGE_NAME);
                case HUAWEI_OS:
                    return SystemUtils.isPackageInstalled(context, HUAWEI_BACKGROUND_PACKAGE_NAME);
                default:
                    return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * An unlisted ROM type falls to default and does nothing, with no toast, so a caller that
     * skipped isDeviceSupportSleep gets no feedback.
     */
    public static void openSleepSettings(Context context) {
        try {
            RomType romType = RomUtils.getRomType();
            switch (romType) {
                case MIUI_7_3_OR_HIGHER:
                    startActivity(XIAOMI_SLEEP_PACKAGE_NAME, XIAOMI_SLEEP_ACTIVITY, context);
                    break;
                case VIVO_FUN_TOUCH_OS:
                    startActivity(VIVO_SLEEP_PACKAGE_NAME, VIVO_SLEEP_ACTIVITY, context);
                    break;
                case OPPO_COLOR_OS_3_OR_HIGHER:
                    startActivity(OPPO_SLEEP_PACKAGE_NAME, OPPO_SLEEP_ACTIVITY, context);
                    break;
                case FLYME_UNDER_6:
                    startActivity(MEIZU_SLEEP_PACKAGE_NAME, MEIZU_SLEEP_ACTIVITY, context);
                    break;
                case HUAWEI_OS:
                    startActivity(HUAWEI_SLEEP_PACKAGE_NAME, HUAWEI_SLEEP_ACTIVITY, context);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
            // Reached when the explicit component cannot be started, for example with
            // ActivityNotFoundException on a ROM that lacks the screen, or when the ROM lookup
            // throws; the user then sees the shared failure tip instead of a crash.
            ToastUtils.show(R.string.open_kill_settings_failed_tip);
        }
    }

    public static void openBackgroundSettings(Context context) {
        try {
            RomType romType = RomUtils.getRomType();
            switch (romType) {
                case MIUI_7_3_OR_HIGHER:
                case MIUI_UNDER_7_3:
                    startActivity(XIAOMI_BACKGROUND_PACKAGE_NAME, XIAOMI_BACKGROUND_ACTIVITY, context);
                    break;
                case VIVO_FUN_TOUCH_OS:
                    // Vivo is opened by package, not by a named activity, so the screen shown is
                    // whatever SystemUtils.openPackage launches for that package.
                    SystemUtils.openPackage(context, VIVO_I_HOUSE_KEEPER_PACKAGE_NAME);
                    break;
                case OPPO_COLOR_OS_3_OR_HIGHER:
                    startActivity(OPPO_BACKGROUND_PACKAGE_NAME2, OPPO_BACKGROUND_ACTIVITY2, context);
                    break;
                case FLYME_UNDER_6:
                    startActivity(MEIZU_BACKGROUND_PACKAGE_NAME, MEIZU_BACKGROUND_ACTIVITY, context);
                    break;
                case HUAWEI_OS:
                    startActivity(HUAWEI_BACKGROUND_PACKAGE_NAME, HUAWEI_BACKGROUND_ACTIVITY, context);
                    break;
                // OPPO below ColorOS 3 uses the color.safecenter component, while 3 and above use
                // the coloros one.
                case OPPO_COLOR_OS_UNDER_3:
                    startActivity(OPPO_BACKGROUND_PACKAGE_NAME1, OPPO_BACKGROUND_ACTIVITY1, context);
                    break;
                // Both Flyme versions open the same Meizu permission screen; only their tip
                // strings differ.
                case FLYME_6_OR_HIGHER:
                    startActivity(MEIZU_BACKGROUND_PACKAGE_NAME, MEIZU_BACKGROUND_ACTIVITY, context);
                    break;
                case SMARTISAN_OS:
                    startActivity(SMARTISAN_BACKGROUND_PACKAGE_NAME, SMARTISAN_BACKGROUND_ACTIVITY, context);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
            // Same failure path as openSleepSettings, which also covers anything
            // SystemUtils.openPackage throws for Vivo.
            ToastUtils.show(R.string.open_kill_settings_failed_tip);
        }
    }

    /**
     * Returns text matching the screen openSleepSettings opens. ROM types without a sleep screen,
     * and any exception, get the default tip.
     */
    public static String getSleepSettingsTip() {
        try {
            RomType romType = RomUtils.getRomType();
            switch (romType) {
                case MIUI_7_3_OR_HIGHER:
                    return RR.getString(R.string.sleep_tip_miui);
                case VIVO_FUN_TOUCH_OS:
                    return RR.getString(R.string.sleep_tip_vivo);
                case OPPO_COLOR_OS_3_OR_HIGHER:
                    return RR.getString(R.string.sleep_tip_oppo_color_os_3_or_more);
                case FLYME_UNDER_6:
                    return RR.getString(R.string.sleep_tip_flyme_under_6);
                case HUAWEI_OS:
                    return RR.getString(R.string.sleep_tip_huawei_os);
                default:
                    return RR.getString(R.string.sleep_tip_default);
            }
        } catch (Exception ignored) {
        }
        // Reached only after an exception. This lookup is outside the try, so if RR.getString
        // throws here the exception reaches the caller.
        return RR.getString(R.string.sleep_tip_default);
    }

    /**
     * Background counterpart of getSleepSettingsTip, with one string for each ROM type that
     * isDeviceSupportBackground can accept.
     */
    public static String getBackgroundSettingsTip() {
        try {
            RomType romType = RomUtils.getRomType();
            switch (romType) {
                case MIUI_7_3_OR_HIGHER:
                case MIUI_UNDER_7_3:
                    return RR.getString(R.string.background_tip_miui);
                case VIVO_FUN_TOUCH_OS:
                    return RR.getString(R.string.background_tip_vivo);
                case OPPO_COLOR_OS_3_OR_HIGHER:
                    return RR.getString(R.string.background_tip_oppo_color_os_3_or_more);
                case FLYME_UNDER_6:
                    return RR.getString(R.string.background_tip_flyme_under_6);
                case HUAWEI_OS:
                    return RR.getString(R.string.background_tip_huawei_os);
                case OPPO_COLOR_OS_UNDER_3:
                    return RR.getString(R.string.background_tip_oppo_color_os_under_3);
                case FLYME_6_OR_HIGHER:
                    return RR.getString(R.string.background_tip_flyme_6_or_more);
                case SMARTISAN_OS:
                    return RR.getString(R.string.background_tip_smartisan_os);
                default:
                    return RR.getString(R.string.background_tip_default);
            }
        } catch (Exception ignored) {
        }
        return RR.getString(R.string.background_tip_default);
    }

    /**
     * Builds an ACTION_VIEW intent with an explicit package and class, so Android resolves it to
     * that one activity. Nothing is caught here, which leaves launch failures to the calling
     * method's catch block.
     */
    private static void startActivity(String packageName, String componentName, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(packageName, componentName);
        context.startActivity(intent);
    }
}
