/*
 * Keeps a signed-in user's profile, session details and small pieces of app state in one private
 * SharedPreferences file, with a field mirroring each key. The constructor opens the file and
 * calls loadData, which fills every field from storage or from a default when the key is absent.
 * The setters, mostly generated by Lombok, change only the in-memory fields; nothing is written
 * until saveData copies all fields back in one asynchronous apply. setUserInfo copies a server
 * profile into the fields, and the video duration limit round-trips as a "min,max" string that is
 * validated when it is restored.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.data.model.home.PermissionsData;
import com.gartetro.keep.data.model.profile.BasicUserInfo;
import com.gartetro.keep.data.model.settings.LoginType;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters and setters for every field except the hand-written video-limit
 * accessors, plus equals and hashCode that also include the superclass's state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserInfoDataProvider extends AbstractDataProvider {

    /**
     * These strings are the stored key names; renaming one makes loadData miss values saved under
     * the old name, so it quietly falls back to that field's default.
     */
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_AUTH_TOKEN = "authtoken";
    private static final String KEY_BIO = "bio";
    private static final String KEY_USER_NICK_NAME = "nickname";
    private static final String KEY_USER_GENDER = "gender";
    private static final String KEY_BIRTHDAY = "birthday";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_WEIGHT = "weight";
    private static final String KEY_HAS_LOCATION = "location";
    private static final String KEY_CITY = "city";
    private static final String KEY_TEMP_CITY = "tempcity";
    private static final String KEY_SELECT_CITY = "selectcity";
    private static final String KEY_STRIDE_COEFFICIENT = "stride";
    private static final String KEY_CURRENT_PHONE = "currentphone";
    private static final String KEY_CURRENT_MASK_PHONE = "maskphone";
    private static final String KEY_PHONE_COUNTRY_CODE = "phone_country_code";
    private static final String KEY_PHONE_COUNTRY_NAME = "phone_country_name";
    private static final String KEY_PERMISSIONS = "all_permissions";
    private static final String KEY_VIDEO_DURATION_LIMIT = "video_duration_limit";
    private static final String KEY_CURRENT_LOGIN_TYPE = "currentlogintype";

    private static final String KEY_JOINED_IN_CITYWIDE = "already_joined_in_city_wide";
    private static final String KEY_GUIDE_TO_UPLOAD_SNS_INFO = "guide_to_upload_sns_info";
    private static final String KEY_FETCHED_LOCAL_CONTACTS = "fetched_local_contacts";
    private static final String KEY_GUIDE_TO_VIDEO = "guide_to_video";

    private static final String KEY_TEST_REGION_LA_LO_SWITCH = "test_region_la_lon_switch";
    private static final String KEY_TEST_REGION_LA_LON = "test_region_la_lo";
    private static final String KEY_LAST_CAMERA_ENTRY_TAB = "last_camera_tab";
    private static final String KEY_LAST_BUCKET = "last_bucket";

    private String userId;
    private String authToken;
    private String avatar;
    private String nickname;
    private String gender;
    private String birthday;
    private String cityCode;
    private String tempCityCode;
    private String displayCity;
    private int height;
    private int weight;
    private float strideCoefficient;
    private String briefIntroduction;
    private boolean hasLocation;
    private String currentPhone;
    private String currentMaskPhone;
    private String phoneCountryCode;
    private String phoneCountryName;
    @LoginType.Type
    private int loginType;

    private boolean hadBeenGuidedToUploadSnsInfo;
    private boolean hadJoinedInCityWide;
    private PermissionsData permissions;
    private boolean fetchedLocalContacts;
    private boolean hadBeenGuidedToVideo;

    private String testRegionLaAndLo;
    private boolean testRegionLaAndLonSwitch;
    private int lastCameraEntryTab;
    private String lastPreviewBucket;
    /**
     * Index 0 is the minimum and index 1 the maximum; {3, 60} stays in place whenever the stored
     * string is missing or does not pass restoreVideoDurationLimit's checks.
     */
    private int[] videoDurationLimit = {3, 60};

    public UserInfoDataProvider(Context context) {
        // The inherited sharedPreferences field must be assigned before loadData runs, because
        // every read in loadData goes through it.
        sharedPreferences = context.getSharedPreferences("commen_sharepererence",
                Context.MODE_PRIVATE);
        loadData();
    }

    /**
     * Returns the live array, not a copy, so writing into it changes what the next saveData
     * stores.
     */
    public int[] getVideoDurationLimit() {
        return videoDurationLimit;
    }

    /**
     * Unlike the two-int overload, this takes the array without any check; saveData reads indexes
     * 0 and 1, so the array needs at least two elements.
     */
    public void setVideoDurationLimit(int[] videoDurationLimit) {
        this.videoDurationLimit = videoDurationLimit;
    }

    @Override
    public void saveData() {
        // All keys go through a single editor and one apply, so the file is updated in one
        // asynchronous write; permissions becomes JSON text, and the limit becomes text such as
        // "3,60" for {3, 60}.
        sharedPreferences.edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_AUTH_TOKEN, authToken)
                .putString(KEY_AVATAR, avatar)
                .putString(KEY_USER_NICK_NAME, nickname)
                .putString(KEY_USER_GENDER, gender)
                .putString(KEY_BIRTHDAY, birthday)
                .putString(KEY_CITY, cityCode)
                .putString(KEY_TEMP_CITY, tempCityCode)
                .putString(KEY_SELECT_CITY, displayCity)
                .putInt(KEY_HEIGHT, height)
                .putInt(KEY_WEIGHT, weight)
                .putFloat(KEY_STRIDE_COEFFICIENT, strideCoefficient)
                .putString(KEY_BIO, briefIntroduction)
                .putBoolean(KEY_HAS_LOCATION, hasLocation)
                .putString(KEY_CURRENT_PHONE, currentPhone)
                .putString(KEY_CURRENT_MASK_PHONE, currentMaskPhone)
                .putString(KEY_PHONE_COUNTRY_NAME, phoneCountryName)
                .putString(KEY_PHONE_COUNTRY_CODE, phoneCountryCode)
                .putInt(KEY_CURRENT_LOGIN_TYPE, loginType)

                .putBoolean(KEY_GUIDE_TO_UPLOAD_SNS_INFO, hadBeenGuidedToUploadSnsInfo)
                .putBoolean(KEY_JOINED_IN_CITYWIDE, hadJoinedInCityWide)
                .putString(KEY_PERMISSIONS, new Gson().toJson(permissions))
                .putBoolean(KEY_FETCHED_LOCAL_CONTACTS, fetchedLocalContacts)
                .putBoolean(KEY_GUIDE_TO_VIDEO, hadBeenGuidedToVideo)

                .putString(KEY_TEST_REGION_LA_LON, testRegionLaAndLo)
                .putBoolean(KEY_TEST_REGION_LA_LO_SWITCH, testRegionLaAndLonSwitch)
                .putInt(KEY_LAST_CAMERA_ENTRY_TAB, lastCameraEntryTab)
                .putString(KEY_LAST_BUCKET, lastPreviewBucket)
                .putString(KEY_VIDEO_DURATION_LIMIT, videoDurationLimit[0] + "," + videoDurationLimit[1])
                .apply();
    }

    @Override
    protected void loadData() {
        // Every string key defaults to "", so after a fresh install these fields read as empty
        // strings rather than null.
        userId = sharedPreferences.getString(KEY_USER_ID, "");
        authToken = sharedPreferences.getString(KEY_AUTH_TOKEN, "");
        avatar = sharedPreferences.getString(KEY_AVATAR, "");
        nickname = sharedPreferences.getString(KEY_USER_NICK_NAME, "");
        gender = sharedPreferences.getString(KEY_USER_GENDER, "");
        birthday = sharedPreferences.getString(KEY_BIRTHDAY, "");
        cityCode = sharedPreferences.getString(KEY_CITY, "");
        tempCityCode = sharedPreferences.getString(KEY_TEMP_CITY, "");
        displayCity = sharedPreferences.getString(KEY_SELECT_CITY, "");
        height = sharedPreferences.getInt(KEY_HEIGHT, 0);
        weight = sharedPreferences.getInt(KEY_WEIGHT, 0);
        // A stride coefficient that has never been saved reads as 0.55, not 0.
        strideCoefficient = sharedPreferences.getFloat(KEY_STRIDE_COEFFICIENT, 0.55f);
        briefIntroduction = sharedPreferences.getString(KEY_BIO, "");
        hasLocation = sharedPreferences.getBoolean(KEY_HAS_LOCATION, false);
        currentPhone = sharedPreferences.getString(KEY_CURRENT_PHONE, "");
        currentMaskPhone = sharedPreferences.getString(KEY_CURRENT_MASK_PHONE, "");
        phoneCountryName = sharedPreferences.getString(KEY_PHONE_COUNTRY_NAME, "");
        phoneCountryCode = sharedPreferences.getString(KEY_PHONE_COUNTRY_CODE, "");
        // Login type is stored as its LoginType constant; a missing key reads as NONE.
        loginType = sharedPreferences.getInt(KEY_CURRENT_LOGIN_TYPE, LoginType.NONE);

        hadBeenGuidedToUploadSnsInfo = sharedPreferences.getBoolean(
                KEY_GUIDE_TO_UPLOAD_SNS_INFO, false);
        hadJoinedInCityWide = sharedPreferences.getBoolean(KEY_JOINED_IN_CITYWIDE, false);
        // Gson returns null for the empty-string default, so permissions is null until a value has
        // been saved, and callers must handle that.
        permissions = new Gson().fromJson(sharedPreferences.getString(KEY_PERMISSIONS, ""),
                PermissionsData.class);
        fetchedLocalContacts = sharedPreferences.getBoolean(KEY_FETCHED_LOCAL_CONTACTS, false);
        hadBeenGuidedToVideo = sharedPreferences.getBoolean(KEY_GUIDE_TO_VIDEO, false);

        testRegionLaAndLo = sharedPreferences.getString(KEY_TEST_REGION_LA_LON, "");
        testRegionLaAndLonSwitch = sharedPreferences.getBoolean(KEY_TEST_REGION_LA_LO_SWITCH, false);
        lastCameraEntryTab = sharedPreferences.getInt(KEY_LAST_CAMERA_ENTRY_TAB, 0);
        lastPreviewBucket = sharedPreferences.getString(KEY_LAST_BUCKET, "");
        // Runs last and changes videoDurationLimit only when a valid pair is stored; otherwise the
        // initializer's {3, 60} is kept.
        restoreVideoDurationLimit();
    }

    /**
     * Changes memory only; saveData must be called to persist. tempCityCode is reset to the new
     * cityCode, and fields not listed here, such as the user ID, token and phone data, are left as
     * they were.
     */
    public void setUserInfo(BasicUserInfo userInfo) {
        avatar = userInfo.getAvatar();
        nickname = userInfo.getUsername();
        gender = userInfo.getGender();
        birthday = TimeConvertUtils
                .convertToBirthdayStringWithNoTime(userInfo.getBirthday());
        briefIntroduction = userInfo.getBio();
        cityCode = userInfo.getCitycode();
        tempCityCode = cityCode;
    }

    // The limit is stored as "min,max".
    private void restoreVideoDurationLimit() {
        String videoDurationLimitString = sharedPreferences.getString(KEY_VIDEO_DURATION_LIMIT, "");
        // An absent or empty value returns without changing the current limit.
        if (!TextUtils.isEmpty(videoDurationLimitString)) {
            String[] split = videoDurationLimitString.split(",");
            // Only exactly two parts are used: "3,60" gives ["3", "60"], while "3" or "3,60,9"
            // leave the limit unchanged.
            if (split != null && split.length == 2) {
                int min;
                int max;
                try {
                    min = Integer.parseInt(split[0]);
                    max = Integer.parseInt(split[1]);
                    setVideoDurationLimit(min, max);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void setVideoDurationLimit(int min, int max) {
        // For example, (3, 60) is accepted, while (0, 60), (60, 60) or (60, 3) return without
        // change, so the minimum must be positive and the maximum strictly larger.
        boolean invalidParam = min <= 0 || max <= min;
        if (invalidParam) {
            return;
        }
        // A new array is built, so arrays handed out earlier by getVideoDurationLimit no longer
        // track this field.
        videoDurationLimit = new int[]{min, max};
    }
}
