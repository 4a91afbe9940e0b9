/*
 * Decides whether IjkPlayer is used by matching the device's Build.MODEL, or its manufacturer and
 * model, against built-in or supplied lists, and stores the answer in one static flag.
 * setShouldUseIjkPlayer chooses by app kind, and updateIjkList recomputes the flag from a list
 * passed in. Whichever of the two runs last sets the value that other code reads.
 */
package com.gartetro.keep.training.ijk;

import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class IjkListConfig {

    /**
     * Starts false, so the answer is no until one of the setters runs.
     */
    public static boolean shouldUseIjkPlayer = false;

    /**
     * Only the exact strings "phone" and "TV" change the flag, and any other value leaves it as it
     * was. A null openApp throws NullPointerException at the first equals.
     */
    public static void setShouldUseIjkPlayer(String openApp){
        if (openApp.equals("phone")) {
            shouldUseIjkPlayer = shouldUseIjkPlayer();
        } else if (openApp.equals("TV")) {
            shouldUseIjkPlayer = true;
        }
    }

    public static void updateIjkList(List<String> ijkPlayerModelList) {
        // Replaces whatever setShouldUseIjkPlayer chose, so an empty list sets the flag to false.
        shouldUseIjkPlayer = shouldUseIjkPlayer(ijkPlayerModelList);
        Log.d("ijkTest", "   " + shouldUseIjkPlayer);
    }

    private static boolean shouldUseIjkPlayer(List<String> modelList) {
        boolean shouldUseIjk = false;

        for (String model : modelList) {
            // The match is exact and case-sensitive, and the loop stops at the first hit.
            if (Build.MODEL.equals(model)) {
                shouldUseIjk = true;
                break;
            }
        }

        return shouldUseIjk;
    }


    /**
     * 根据内置的手机机型列表来决定是否使用 IjkPlayer
     */
    private static boolean shouldUseIjkPlayer() {
        List<String> ijkPlayerList = Arrays.asList("GT-S6812i", "SM-W2014", "GT-S7568");
        boolean shouldUseIjk = false;
        for (String model : ijkPlayerList) {
            if (Build.MODEL.equals(model)) {
                shouldUseIjk = true;
                break;
            }
        }
        return shouldUseIjk;
    }

    /**
     * 根据 Android TV 生产商和机型来决定是否使用 IjkPlayer
     */
    private static boolean shouldUseIjkPlayerByAndroidTV() {
        List<String> ijkPlayerList = Arrays.asList(
                "PANASONIC_DX00C",      // 松下 DX00C
                "TV_BAOFENG_TV AML_T866",   // 暴风 T866
                "Hisense_VIDAA_TV",
                "ali_haiertv_HaierT866",   // 海尔 T866
                "GIMI_XGIMI TV",     // XGIMI TV
                "hiveview_DM1016",   // hiveview
                "17TV_17TV 55S9i",    // 17TV
                "TPV_43PFF5661_T3"      // TPV
        );
        boolean shouldUseIjk = false;
        for (String model : ijkPlayerList) {
            // The key joins manufacturer and model with an underscore, which must equal an entry
            // exactly: manufacturer "TPV" and model "43PFF5661_T3" give "TPV_43PFF5661_T3".
            if ((Build.MANUFACTURER + "_" + Build.MODEL).equals(model)) {
                shouldUseIjk = true;
                break;
            }
        }
        return shouldUseIjk;
    }

    /**
     * 根据 Android TV 生产商来决定是否使用 IjkPlayer
     */
    private static boolean shouldUseIjkPlayerByAndroidTVManufacturer() {
        List<String> ijkPlayerList = Arrays.asList(
                "huawei",       // 华为
                "lenovo",       // 联想
                "rockchip",     // 瑞芯微
                "skyworth",     // 创维
                "changhong",    // 长虹
                "xiaomi",       // 小米
                "mstar semiconductor, inc.",     // MStar Semiconductor, Inc
                "konka",        // 康佳
                "whaley",
                "sharp",        // 夏普
                "tmall",        // 天猫
                "sony",         // 索尼
                "hisilicon",    // 海思
                "philips",      // 飞利浦
                "letv",         // 乐视
                "mbx",          // MBX Limited
                "cmdc"          // CMDC
        );
        boolean shouldUseIjk = false;
        for (String manufacturer : ijkPlayerList) {
            // Lowercases the joined string and tests for a substring, so a token in either part
            // matches: manufacturer "Xiaomi" with model "MiTV" gives "xiaomi_mitv", which contains
            // "xiaomi". Entries must stay lowercase or they can never match.
            if ((Build.MANUFACTURER + "_" + Build.MODEL).toLowerCase().contains(manufacturer)) {
                shouldUseIjk = true;
                break;
            }
        }
        return shouldUseIjk;
    }
}
