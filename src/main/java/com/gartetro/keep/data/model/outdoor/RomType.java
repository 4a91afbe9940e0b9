/*
 * Enumerates ROM families of Android phones, several split into two constants by a version
 * threshold, plus OTHERS.
 */
package com.gartetro.keep.data.model.outdoor;

public enum RomType {
    MIUI_UNDER_7_3, MIUI_7_3_OR_HIGHER, VIVO_FUN_TOUCH_OS, OPPO_COLOR_OS_UNDER_3, OPPO_COLOR_OS_3_OR_HIGHER, FLYME_UNDER_6,FLYME_6_OR_HIGHER, HUAWEI_OS,SMARTISAN_OS, OTHERS
}
