/*
 * Keeps a user's local settings (gender choices, which guides have been shown, storage type and
 * paths, a hashed device id, friend counts and timestamps) as fields backed by one
 * SharedPreferences file. The constructor opens that file and calls loadData, which fills each
 * field from its key or a default. Callers change fields through the Lombok setters, then call
 * saveData to write them all back in one edit. The star-course flag is kept apart, in a
 * PreferenceItem.BooleanItem built during loadData.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;
import com.gartetro.keep.data.preference.PreferenceItem;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok adds getters, setters, toString, equals and hashCode, and callSuper = true makes equals
 * and hashCode include the superclass state too.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserLocalSettingDataProvider extends AbstractDataProvider {

    /**
     * Int codes for the chosen storage, held in selectSdCardType. They are saved as numbers, so
     * changing a value would change what already-saved choices mean.
     */
    public static class SelectType {
        public static final int SDCARD = 0;
        public static final int EXT_SDCARD = 1;
    }

    /**
     * These strings are the keys on disk. Renaming one makes loadData find nothing under it and
     * fall back to the default, so the old value is lost.
     */
    private static final String KEY_VIDEO_GENDER = "localGender";
    private static final String KEY_AUDIO_GENDER = "localAudioGender";
    private static final String KEY_ENTRY_GUIDE = "hasentryguide";
    private static final String KEY_MUSIC_GUIDE = "bg_music_guide";
    private static final String KEY_GROUP_GUIDE = "show_group_guide";
    private static final String KEY_SELECT_SDCARD_TYPE = "sp_key_select_sdcard_type";
    private static final String KEY_NEW_IMG_VIDEO_PATH = "sp_key_new_img_video_path";
    private static final String KEY_IMAGE_PATH = "sp_key_image_path";
    private static final String KEY_VIDEO_PATH = "sp_key_video_path";
    private static final String KEY_HASHED_DEVICE_ID = "hashedDeviceId";
    private static final String KEY_LAST_DEVICE_ID_CREATED_TIME = "lastDeviceIdCreatedTime";
    private static final String KEY_STAR_COURSE = "sp_key_star_course";
    private static final String KEY_IS_FIRST_BODY_DATA_TO_HIDDLEN = "sp_key_first_body_data_to_hiddlen";
    private static final String KEY_MOBILE_FRIEND_COUNT = "mobileFriendCount";
    private static final String KEY_WEIBO_FRIEND_COUNT = "weiboFriendCount";
    private static final String KEY_IS_SHOW_SETUP_MOVEMENT_PURPOSE = "is_show_setup_movement_purpose";
    private static final String KEY_LAST_CONTACTS_UPLOAD_TIME = "last_contacts_upload_time";
    private static final String KEY_IS_DASHBOARD_PHYSICAL_CARD_CLOSE = "isDashboardPhysicalCardClose";
    private static final String KEY_IS_CHECK_PHYSICAL_NEED_SHOW = "isCheckPhysicalNeedShow";

    private String videoGender;
    private String audioGender;
    private boolean entryGuideShowed;
    private boolean musicGuideShowed;
    private boolean groupGuideShowed;
    private int selectSdCardType;
    private String imageVideoPath;
    private String imagePath;
    private String videoPath;
    private String hashedDeviceId;
    private long lastDeviceIdCreatedTime;
    /**
     * Not written by saveData. Its value lives in this item object, which loadData rebuilds each
     * time it runs.
     */
    private PreferenceItem.BooleanItem starCourse;

    // 大于等于0的数字是需要显示的好友个数，默认为 FRIENDS_COUNT_DISCOVER_NONE
    private int mobileFriendCount;
    private int weiboFriendCount;

    private boolean isFirstMoveBodyDataShowTypeToHiddlen;
    private long lastContactsUploadTime;
    private boolean isShowSetupMovementPurpose;

    /**
     * The file name must stay the same to read earlier saves. sharedPreferences must be set before
     * loadData, which reads through it.
     */
    public UserLocalSettingDataProvider(Context context) {
        sharedPreferences = context.getSharedPreferences("preference_sharepererence", Context.MODE_PRIVATE);
        loadData();
    }

    /**
     * Written by hand, so Lombok uses it in the generated equals instead of making its own.
     */
    public boolean canEqual(Object other) {
        return other instanceof UserLocalSettingDataProvider;
    }

    @Override
    public void clearAll() {
        // starCourse must be non-null here. The constructor's call to loadData guarantees that.
        super.clearAll();
        starCourse.clearAll();
    }

    @Override
    public void saveData() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadData on the same object already sees these values.
        sharedPreferences.edit().putString(KEY_VIDEO_GENDER, videoGender)
                .putString(KEY_AUDIO_GENDER, audioGender)
                .putBoolean(KEY_ENTRY_GUIDE, entryGuideShowed)
                .putBoolean(KEY_MUSIC_GUIDE, musicGuideShowed)
                .putBoolean(KEY_GROUP_GUIDE, groupGuideShowed)
                .putInt(KEY_SELECT_SDCARD_TYPE, selectSdCardType)
                .putString(KEY_NEW_IMG_VIDEO_PATH, imageVideoPath)
                .putString(KEY_IMAGE_PATH, imagePath)
                .putString(KEY_VIDEO_PATH, videoPath)
                .putString(KEY_HASHED_DEVICE_ID, hashedDeviceId)
                .putLong(KEY_LAST_DEVICE_ID_CREATED_TIME, lastDeviceIdCreatedTime)
                .putInt(KEY_MOBILE_FRIEND_COUNT, mobileFriendCount)
                .putInt(KEY_WEIBO_FRIEND_COUNT, weiboFriendCount)
                .putBoolean(KEY_IS_FIRST_BODY_DATA_TO_HIDDLEN, isFirstMoveBodyDataShowTypeToHiddlen)
                .putBoolean(KEY_IS_SHOW_SETUP_MOVEMENT_PURPOSE, isShowSetupMovementPurpose)
                .putLong(KEY_LAST_CONTACTS_UPLOAD_TIME, lastContactsUploadTime)
                .apply();
    }

    /**
     * Each missing key falls back to a default. Strings become "", most flags false,
     * isFirstMoveBodyDataShowTypeToHiddlen true, and selectSdCardType SDCARD (0).
     */
    @Override
    protected void loadData() {
        videoGender = sharedPreferences.getString(KEY_VIDEO_GENDER, "");
        audioGender = sharedPreferences.getString(KEY_AUDIO_GENDER, "");
        entryGuideShowed = sharedPreferences.getBoolean(KEY_ENTRY_GUIDE, false);
        musicGuideShowed = sharedPreferences.getBoolean(KEY_MUSIC_GUIDE, false);
        groupGuideShowed = sharedPreferences.getBoolean(KEY_GROUP_GUIDE, false);
        selectSdCardType = sharedPreferences.getInt(KEY_SELECT_SDCARD_TYPE, SelectType.SDCARD);
        imageVideoPath = sharedPreferences.getString(KEY_NEW_IMG_VIDEO_PATH, "");
        imagePath = sharedPreferences.getString(KEY_IMAGE_PATH, "");
        videoPath = sharedPreferences.getString(KEY_VIDEO_PATH, "");
        hashedDeviceId = sharedPreferences.getString(KEY_HASHED_DEVICE_ID, "");
        lastDeviceIdCreatedTime = sharedPreferences.getLong(KEY_LAST_DEVICE_ID_CREATED_TIME, 0);
        // On a fresh install both friend counts read -1, the "none" marker, not 0.
        mobileFriendCount = sharedPreferences.getInt(KEY_MOBILE_FRIEND_COUNT, FRIENDS_COUNT_DISCOVER_NONE);
        weiboFriendCount = sharedPreferences.getInt(KEY_WEIBO_FRIEND_COUNT, FRIENDS_COUNT_DISCOVER_NONE);
        isFirstMoveBodyDataShowTypeToHiddlen = sharedPreferences.getBoolean(KEY_IS_FIRST_BODY_DATA_TO_HIDDLEN, true);
        isShowSetupMovementPurpose = sharedPreferences.getBoolean(KEY_IS_SHOW_SETUP_MOVEMENT_PURPOSE, false);
        // A snapshot of every stored entry, taken just before it is handed to the star-course
        // item.
        Map<String, ?> all = sharedPreferences.getAll();
        starCourse = new PreferenceItem.BooleanItem(KEY_STAR_COURSE, sharedPreferences, all);
        lastContactsUploadTime = sharedPreferences.getLong(KEY_LAST_CONTACTS_UPLOAD_TIME, 0);
    }

    /**
     * Negative, so it can never clash with a real friend count, which is always 0 or more.
     */
    public static final int FRIENDS_COUNT_DISCOVER_NONE = -1;
}
