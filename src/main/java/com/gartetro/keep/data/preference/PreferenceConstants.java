/*
 * Holds shared string constants so callers reuse one spelling of each name; as static final String
 * literals they are copied into each class that uses them at compile time, so changing a value
 * takes effect only once those callers are recompiled.
 */
package com.gartetro.keep.data.preference;

public class PreferenceConstants {
    public static final String USER_PREFERENCE = "preference_sharepererence";
    public static final String COMMON = "commen_sharepererence";
    public static final String COMMON_CONFIG = "common_config_sharepererence";
    public static final String LOCAL_PUSH_CONFIG = "local_push_config_sharepererence";// 本地推送配置
    public static final String TREADMILL = "preference_treadmill";
    public static final String COMMENTARY = "sp_name_commentary";
    public static final String NOT_DELETE_WHEN_LOGOUT = "NotDeleteWhenLogout";
    public static final String SP_NAME_DAILY_INFO = "daily_info";
    public static final String SP_NAME_MULTI_PROCESS = "multi_process";
}
