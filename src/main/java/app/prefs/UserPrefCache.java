/*
 * Holds the signed-in user's profile, account data and per-user guide flags in the
 * "commen_sharepererence" preferences, the file CommonPrefCache also uses, so keys must stay
 * distinct across both classes. onCleared loads every field with its own default, and onInit
 * writes them all back in one apply call with the same key strings. A key spelled differently on
 * either side drops that value on the next load. Getters and setters touch only the in-memory
 * fields, so a change survives a restart only after onInit runs.
 */
package app.prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.config.SocialConfigEntity;
import com.gartetro.keep.data.model.home.PermissionsData;

import cache.CacheBase;

public class UserPrefCache extends CacheBase {
    public String userId;
    public String authToken;
    public String avatar;
    public String nickname;
    public String gender;
    public String birthday;
    public String city;
    public String tempCity;
    public String selectCity;
    public int height;
    public int weight;
    public float stride;
    public String bio;
    public boolean location;
    public String currentPhone;
    public String maskPhone;
    public String phoneCountryCode;
    public String phoneCountryName;
    public int currentLoginType;
    public boolean isRegisterUnFinish;
    public boolean guideToUploadSnsInfo;
    public boolean alreadyJoinedCityWide;
    /**
     * Stored as Gson JSON under all_permissions; a missing key loads as null.
     */
    public PermissionsData allPermissions;
    public boolean fetchedLocalContacts;
    public boolean guideToVideo;
    public long suggestUsersInPopup;
    public String testRegionLaLo;
    public boolean testRegionLaLonSwitch;
    public int lastCameraTab;
    public boolean foodGuideOpen;
    public int kgLevel;
    public float maxKeepValue;
    public float keepValue;
    public String experienceState;
    public String verifiedIconResourceId;
    public String verifiedIconResourceIdWithSide;
    public int memberStatus;
    public String membershipSchema;
    public boolean isRunningNewUser;
    public boolean trainRecordGuide;
    public boolean courseDifficultyGuide;
    public String memberInfo;
    public String stickerHistory;
    /**
     * Read from storage only while this field is null, so a second onCleared keeps the in-memory
     * object instead of the stored one.
     */
    public SocialConfigEntity socialConfig;
    public boolean showSuitRecommendBanner;
    public boolean liveAndDownloadTips;
    public int showAutoRecordWeek;
    public int showAutoRecordYear;
    public String accountType;
    public String accountEmail;
    public int restingHeartRate;
    public boolean userHasPassword;
    public boolean suggestedUserPagedShowed;
    public long notificationCenterLastVisibleTime;
    public String userAutoReplyVerifyText;
    public boolean allowToModifyGender;
    public boolean kirinEnabled;
    public String channelName;

    /**
     * Reads all stored values at once; socialConfig starts null, so the first load reads it too.
     */
    public UserPrefCache(Context context) {
        prefs = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        onCleared();
    }

    /**
     * Memory only, like every setter here; onInit serializes it to JSON.
     */
    public void setAllPermissions(PermissionsData allPermissions) {
        this.allPermissions = allPermissions;
    }

    /**
     * Memory only; onInit stores it under isRegisterUnFinish, and isRegisterUnFinish() returns it.
     */
    public void setRegisterUnFinish(boolean registerUnFinish) {
        isRegisterUnFinish = registerUnFinish;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public void setRunningNewUser(boolean runningNewUser) {
        isRunningNewUser = runningNewUser;
    }

    public void setStride(float stride) {
        this.stride = stride;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerifiedIconResourceId(String verifiedIconResourceId) {
        this.verifiedIconResourceId = verifiedIconResourceId;
    }

    public void setVerifiedIconResourceIdWithSide(String verifiedIconResourceIdWithSide) {
        this.verifiedIconResourceIdWithSide = verifiedIconResourceIdWithSide;
    }

    /**
     * Memory only; onInit stores it as an int under weight, and a missing key loads as 0.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public void onCleared() {
        // Missing string keys load as "", except verifiedIconResourceId, its side variant,
        // memberInfo and userAutoReplyVerifyText, which load as null.
        userId = prefs.getString("userid", "");
        authToken = prefs.getString("authtoken", "");
        avatar = prefs.getString("avatar", "");
        nickname = prefs.getString("nickname", "");
        gender = prefs.getString("gender", "");
        birthday = prefs.getString("birthday", "");
        city = prefs.getString("city", "");
        tempCity = prefs.getString("tempcity", "");
        selectCity = prefs.getString("selectcity", "");
        height = prefs.getInt("height", 0);
        weight = prefs.getInt("weight", 0);
        // Stride is 0.55 when none is stored; height and weight above default to 0.
        stride = prefs.getFloat("stride", 0.55f);
        bio = prefs.getString("bio", "");
        location = prefs.getBoolean("location", false);
        currentPhone = prefs.getString("currentphone", "");
        maskPhone = prefs.getString("maskphone", "");
        phoneCountryName = prefs.getString("phone_country_name", "");
        phoneCountryCode = prefs.getString("phone_country_code", "");
        currentLoginType = prefs.getInt("currentlogintype", 0);
        guideToUploadSnsInfo = prefs.getBoolean("guide_to_upload_sns_info", false);
        alreadyJoinedCityWide = prefs.getBoolean("already_joined_in_city_wide", false);
        allPermissions = new Gson().fromJson(prefs.getString("all_permissions", ""), PermissionsData.class);
        fetchedLocalContacts = prefs.getBoolean("fetched_local_contacts", false);
        guideToVideo = prefs.getBoolean("guide_to_video", false);
        suggestUsersInPopup = prefs.getLong("suggest_users_in_popup", 0);
        testRegionLaLo = prefs.getString("test_region_la_lo", "");
        testRegionLaLonSwitch = prefs.getBoolean("test_region_la_lon_switch", false);
        lastCameraTab = prefs.getInt("last_camera_tab", 0);
        foodGuideOpen = prefs.getBoolean("food_guide_open", false);
        kgLevel = prefs.getInt("kg_level", 0);
        // With nothing stored, maxKeepValue is 2.0 and keepValue 1.0.
        maxKeepValue = prefs.getFloat("max_keep_value", 2.0f);
        keepValue = prefs.getFloat("keep_value", 1.0f);
        experienceState = prefs.getString("experience_state", "");
        stickerHistory = prefs.getString("sticker_history", "");
        verifiedIconResourceId = prefs.getString("verified_icon_resource_id", null);
        verifiedIconResourceIdWithSide = prefs.getString("verified_icon_resource_id_with_side", null);
        memberStatus = prefs.getInt("member_status", 0);
        membershipSchema = prefs.getString("membership_schema", "");
        isRunningNewUser = prefs.getBoolean("isRunningNewUser", false);
        trainRecordGuide = prefs.getBoolean("trainRecordGuide", true);
        // The key is spelled "courseDifficultyGUide" here and in onInit; both must change together
        // or the stored flag is lost.
        courseDifficultyGuide = prefs.getBoolean("courseDifficultyGUide", true);
        memberInfo = prefs.getString("member_info", null);
        isRegisterUnFinish = prefs.getBoolean("isRegisterUnFinish", false);
        // When the key is missing or holds null, socialConfig becomes a new empty entity;
        // otherwise it is whatever Gson parses from the stored text, which is null for "".
        if (socialConfig == null) {
            if (prefs.contains("socialConfig")) {
                String string = prefs.getString("socialConfig", null);
                if (null != string) {
                    socialConfig = new Gson().fromJson(string, SocialConfigEntity.class);
                } else {
                    socialConfig = new SocialConfigEntity();
                }
            } else {
                socialConfig = new SocialConfigEntity();
            }
        }
        // This flag, liveAndDownloadTips, trainRecordGuide and courseDifficultyGuide default to
        // true rather than false.
        showSuitRecommendBanner = prefs.getBoolean("show_suit_recommend_banner", true);
        liveAndDownloadTips = prefs.getBoolean("liveAndDownloadTips", true);
        // Both default to 0 when missing.
        showAutoRecordWeek = prefs.getInt("showAutoRecordWeek", 0);
        showAutoRecordYear = prefs.getInt("showAutoRecordYear", 0);
        accountType = prefs.getString("accountType", "");
        accountEmail = prefs.getString("account_email", "");
        restingHeartRate = prefs.getInt("resting_heart_rate", 0);
        userHasPassword = prefs.getBoolean("userHasPassword", false);
        suggestedUserPagedShowed = prefs.getBoolean("suggestedUserPagedShowed", false);
        notificationCenterLastVisibleTime = prefs.getLong("notification_center_last_visible_time", 0);
        userAutoReplyVerifyText = prefs.getString("userAutoReplyVerifyText", null);
        allowToModifyGender = prefs.getBoolean("allowToModifyGender", false);
        // True when no value is stored.
        kirinEnabled = prefs.getBoolean("kirin_enabled", true);
        channelName = prefs.getString("channel_name", "");
    }

    @Override
    public void onInit() {
        // Every field is rewritten on each call. A null string makes putString remove its key, so
        // the next load returns that key's default, for example "" for userid. A null
        // allPermissions is written as the JSON text null and reads back as null. socialConfig
        // must be non-null here, since toString is called on it.
        prefs.edit().putString("userid", userId)
                .putString("authtoken", authToken)
                .putString("avatar", avatar)
                .putString("nickname", nickname)
                .putString("gender", gender)
                .putString("birthday", birthday)
                .putString("city", city)
                .putString("tempcity", tempCity)
                .putString("selectcity", selectCity)
                .putInt("height", height)
                .putInt("weight", weight)
                .putFloat("stride", stride)
                .putString("bio", bio)
                .putBoolean("location", location)
                .putString("currentphone", currentPhone)
                .putString("maskphone", maskPhone)
                .putString("phone_country_name", phoneCountryName)
                .putString("phone_country_code", phoneCountryCode)
                .putInt("currentlogintype", currentLoginType)
                .putBoolean("guide_to_upload_sns_info", guideToUploadSnsInfo)
                .putBoolean("already_joined_in_city_wide", alreadyJoinedCityWide)
                .putString("all_permissions", new Gson().toJson(allPermissions))
                .putBoolean("fetched_local_contacts", fetchedLocalContacts)
                .putBoolean("guide_to_video", guideToVideo)
                .putLong("suggest_users_in_popup", suggestUsersInPopup)
                .putString("test_region_la_lo", testRegionLaLo)
                .putBoolean("test_region_la_lon_switch", testRegionLaLonSwitch)
                .putInt("last_camera_tab", lastCameraTab)
                .putBoolean("food_guide_open", foodGuideOpen)
                .putInt("kg_level", kgLevel)
                .putFloat("max_keep_value", maxKeepValue)
                .putFloat("keep_value", keepValue)
                .putString("experience_state", experienceState)
                .putString("sticker_history", stickerHistory)
                .putString("verified_icon_resource_id", verifiedIconResourceId)
                .putString("verified_icon_resource_id_with_side", verifiedIconResourceIdWithSide)
                .putInt("member_status", memberStatus)
                .putString("membership_schema", membershipSchema)
                .putBoolean("isRunningNewUser", isRunningNewUser)
                .putBoolean("trainRecordGuide", trainRecordGuide)
                .putBoolean("courseDifficultyGUide", courseDifficultyGuide)
                .putString("member_info", memberInfo)
                .putBoolean("isRegisterUnFinish", isRegisterUnFinish)
                .putString("socialConfig", socialConfig.toString())
                .putBoolean("show_suit_recommend_banner", showSuitRecommendBanner)
                .putBoolean("liveAndDownloadTips", liveAndDownloadTips)
                .putInt("showAutoRecordWeek", showAutoRecordWeek)
                .putInt("showAutoRecordYear", showAutoRecordYear)
                .putString("accountType", accountType)
                .putString("account_email", accountEmail)
                .putInt("resting_heart_rate", restingHeartRate)
                .putBoolean("userHasPassword", userHasPassword)
                .putBoolean("suggestedUserPagedShowed", suggestedUserPagedShowed)
                .putLong("notification_center_last_visible_time", notificationCenterLastVisibleTime)
                .putString("userAutoReplyVerifyText", userAutoReplyVerifyText)
                .putBoolean("allowToModifyGender", allowToModifyGender)
                .putBoolean("kirin_enabled", kirinEnabled)
                .putString("channel_name", channelName)
                .apply();
    }

    /**
     * Returns the in-memory token as loaded or last set; it is "" when nothing was stored.
     */
    public String getAuthToken() {
        return authToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isKirinEnabled() {
        return kirinEnabled;
    }

    /**
     * False when the isRegisterUnFinish key was missing at load.
     */
    public boolean isRegisterUnFinish() {
        return isRegisterUnFinish;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Memory only; the token is stored under authtoken when onInit runs.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMaskPhone(String maskPhone) {
        this.maskPhone = maskPhone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKirinEnabled(boolean kirinEnabled) {
        this.kirinEnabled = kirinEnabled;
    }

    /**
     * Memory only; onInit stores it under member_status.
     */
    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMembershipSchema(String membershipSchema) {
        this.membershipSchema = membershipSchema;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
