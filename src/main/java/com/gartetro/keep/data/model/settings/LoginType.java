/*
 * Integer constants for login methods, with NONE as 0 and the other methods numbered 1 through 8.
 */
package com.gartetro.keep.data.model.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginType {

    /**
     * SOURCE retention means the compiler discards Type, so it never reaches class files or
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int NONE = 0;

    public static final int PHONE = 1;
    public static final int WECHAT = 2;
    public static final int QQ = 3;
    public static final int WEI_BO = 4;
    public static final int FACEBOOK = 5;
    public static final int EMAIL = 6;

    public static final int HUAWEI = 7;

    public static final int GUEST = 8;
}
