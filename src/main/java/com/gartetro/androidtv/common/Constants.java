/*
 * Holds shared keys and flags. SP_USER_NAME and SP_AVATAR_URL are the preference keys under which
 * MainActivityPresenterImpl caches the fetched user name and avatar through SpWrapper.COMMON.
 */
package com.gartetro.androidtv.common;

public class Constants {

    public static final boolean ISRELEASE = true;


    public static final String SHOW_UPDATE_TIP="showUpdateTip";

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String LETV = "letv";
    public static final String XIAOMI = "xiaomi";

    public static final String AUTHTOKEN = "authtoken";
    public static final String GENDER = "gender";
    public static final String USERID = "userid";
    public static final String LOCAL_GENDER = "localGender";

    /**
     * The avatar and user name are written together, and only when the user-info response carries
     * a non-empty user name; the avatar is saved even if it is empty.
     */
    public static final String SP_AVATAR_URL = "avatar_url";
    public static final String SP_USER_NAME = "user_name";
    public static final String SP_LOGIN_TYPE = "login_type";

    public static final String IS_FIRST_FRAGMENT_NEED_ANIMATION = "is_need_animation";
    public static final String IS_SECOND_FRAGMENT_NEED_ANIMATION = "is_need_progress_animation";

    public static final String PATH_KEY="path_key";

}
