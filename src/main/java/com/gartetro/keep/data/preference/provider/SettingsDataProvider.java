/*
 * Keeps a set of user settings in memory and mirrors them to one private SharedPreferences file:
 * fitness values, account-binding flags, privacy and notification switches, and proxy options. The
 * constructor opens the file and at once copies the stored values into fields. Lombok-generated
 * setters change only those fields, and nothing reaches storage until saveData writes them all
 * back in one edit. Each field is tied to a fixed key string, so the keys define the stored
 * format.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok names boolean accessors by dropping a leading "is", so isReceiveComment is read with
 * isReceiveComment() and written with setReceiveComment(). Because callSuper is true, equality
 * also checks the parent's state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class SettingsDataProvider extends AbstractDataProvider {

    /**
     * These strings are the actual stored keys. Renaming one leaves the old saved value unread, so
     * the next load falls back to the default.
     */
    private final static String KEY_FITNESS_GOAL = "fitness_goal";
    private final static String KEY_FITNESS_BASE = "fitness_base";
    private final static String KEY_HAS_BIND_WEI_XIN = "hasbindweixin";
    private final static String KEY_HAS_BIND_WEI_BO = "hasbindweibo";
    private final static String KEY_HAS_BIND_QQ = "hasbindqq";
    private static final String KEY_HAS_BIND_HUA_MI = "hasbindhuami";
    private final static String KEY_FIND_FROM_CONTACTS = "findfromcontact";
    private final static String KEY_FIND_FROM_WEI_BO = "findfromweibo";
    /**
     * The key string does not follow the constant name. It holds isPrivacyNearby and must stay as
     * is to read values already saved under it.
     */
    private final static String KEY_FIND_FROM_NEARBY = "privacy";
    private static final String KEY_IS_RECEIVE_COMMENT = "receivecomment";
    private static final String KEY_IS_RECEIVE_LIKE = "receivelike";
    private static final String KEY_IS_RECEIVE_FOLLOW = "receivefollow";
    private static final String KEY_IS_RECEIVE_SYSTEM_NOTIFICATION = "receive_system_notification";
    private static final String KEY_LAST_UPDATE_TOKEN = "lastUpdateToken";
    private static final String KEY_IS_KILL_PROTECT_CLICKED = "kill_protect_clicked";
    private static final String KEY_RECEIVE_UN_FOLLOW_MESSAGE = "receive_un_follow_message";
    private static final String KEY_RECEIVE_MESSAGE = "receive_message";
    private static final String KEY_USE_WCP_PROXY = "useWcpProxy";
    private static final String KEY_WCP_PROXY_IP = "wcpProxyIp";
    private static final String KEY_SHOULD_RANDOM_PRAISE = "shouldRandomPraise"; // 随机赞
    private static final String KEY_LAST_SHARE_ID = "lastShareId";


    private int fitnessGoal;
    private int fitnessBase;
    /**
     * gender and hasBindFacebook are neither loaded nor saved here. They keep only what setters
     * give this instance, starting as null and false.
     */
    private String gender;
    private boolean hasBindWeiXin;
    private boolean hasBindWeiBo;
    private boolean hasBindQQ;
    private boolean hasBindFacebook;
    private boolean hasBindHuaMi;

    private boolean isPrivacyContacts;
    private boolean isPrivacyWeiBo;
    private boolean isPrivacyNearby;

    private boolean isReceiveComment;
    private boolean isReceiveLike;
    private boolean isReceiveFollow;
    private boolean isReceiveSystemNotification;

    /**
     * Stored as a long and read back as 0 when the key is absent.
     */
    private long lastUpdateToken;
    private boolean isKillProtectClicked;
    private boolean receiveUnFollowMessage;
    private boolean receiveMessageNotification;

    private boolean useWcpProxy;
    /**
     * Saved with putString, where null removes the key. After that, the next load returns the
     * default address again.
     */
    private String wcpProxyIp;

    // Public here; Lombok keeps this one instead of generating a protected one
    public boolean canEqual(Object other) {
        return other instanceof SettingsDataProvider;
    }

    public SettingsDataProvider(Context context) {
        // The field must be assigned before loadData, which reads every value through it.
        sharedPreferences = context.getSharedPreferences("commen_sharepererence",
            Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void saveData() {
        // All fields go into a single editor, so one call writes the whole set together. apply
        // updates the in-memory preferences at once and writes to disk in the background without
        // reporting failure.
        sharedPreferences.edit()
            .putInt(KEY_FITNESS_GOAL, fitnessGoal)
            .putInt(KEY_FITNESS_BASE, fitnessBase)
            .putBoolean(KEY_HAS_BIND_WEI_XIN, hasBindWeiXin)
            .putBoolean(KEY_HAS_BIND_WEI_BO, hasBindWeiBo)
            .putBoolean(KEY_HAS_BIND_QQ, hasBindQQ)
            .putBoolean(KEY_HAS_BIND_HUA_MI, hasBindHuaMi)
            .putBoolean(KEY_FIND_FROM_CONTACTS, isPrivacyContacts)
            .putBoolean(KEY_FIND_FROM_WEI_BO, isPrivacyWeiBo)
            .putBoolean(KEY_FIND_FROM_NEARBY, isPrivacyNearby)
            .putBoolean(KEY_IS_RECEIVE_COMMENT, isReceiveComment)
            .putBoolean(KEY_IS_RECEIVE_LIKE, isReceiveLike)
            .putBoolean(KEY_IS_RECEIVE_FOLLOW, isReceiveFollow)
            .putBoolean(KEY_IS_RECEIVE_SYSTEM_NOTIFICATION, isReceiveSystemNotification)
            .putLong(KEY_LAST_UPDATE_TOKEN, lastUpdateToken)
            .putBoolean(KEY_IS_KILL_PROTECT_CLICKED, isKillProtectClicked)
            .putBoolean(KEY_RECEIVE_UN_FOLLOW_MESSAGE, receiveUnFollowMessage)
            .putBoolean(KEY_RECEIVE_MESSAGE, receiveMessageNotification)
            .putBoolean(KEY_USE_WCP_PROXY, useWcpProxy)
            .putString(KEY_WCP_PROXY_IP, wcpProxyIp)
            .apply();
    }

    @Override
    protected void loadData() {
        // A missing key yields 0 or false, so on a first run every number is 0 and every switch is
        // off.
        fitnessGoal = sharedPreferences.getInt(KEY_FITNESS_GOAL, 0);
        fitnessBase = sharedPreferences.getInt(KEY_FITNESS_BASE, 0);
        hasBindWeiXin = sharedPreferences.getBoolean(KEY_HAS_BIND_WEI_XIN, false);
        hasBindWeiBo = sharedPreferences.getBoolean(KEY_HAS_BIND_WEI_BO, false);
        hasBindQQ = sharedPreferences.getBoolean(KEY_HAS_BIND_QQ, false);
        hasBindHuaMi = sharedPreferences.getBoolean(KEY_HAS_BIND_HUA_MI, false);
        isPrivacyContacts = sharedPreferences.getBoolean(KEY_FIND_FROM_CONTACTS, false);
        isPrivacyWeiBo = sharedPreferences.getBoolean(KEY_FIND_FROM_WEI_BO, false);
        isPrivacyNearby = sharedPreferences.getBoolean(KEY_FIND_FROM_NEARBY, false);
        isReceiveComment = sharedPreferences.getBoolean(KEY_IS_RECEIVE_COMMENT, false);
        isReceiveLike = sharedPreferences.getBoolean(KEY_IS_RECEIVE_LIKE, false);
        isReceiveFollow = sharedPreferences.getBoolean(KEY_IS_RECEIVE_FOLLOW, false);
        isReceiveSystemNotification = sharedPreferences.getBoolean(KEY_IS_RECEIVE_SYSTEM_NOTIFICATION, false);
        lastUpdateToken = sharedPreferences.getLong(KEY_LAST_UPDATE_TOKEN, 0);
        isKillProtectClicked = sharedPreferences.getBoolean(KEY_IS_KILL_PROTECT_CLICKED, false);
        receiveUnFollowMessage = sharedPreferences.getBoolean(KEY_RECEIVE_UN_FOLLOW_MESSAGE, false);
        receiveMessageNotification = sharedPreferences.getBoolean(KEY_RECEIVE_MESSAGE, false);
        useWcpProxy = sharedPreferences.getBoolean(KEY_USE_WCP_PROXY, false);
        // Unlike the other fields, this one falls back to a fixed non-empty address when nothing
        // is stored.
        wcpProxyIp = sharedPreferences.getString(KEY_WCP_PROXY_IP, "10.2.3.202");
    }
}
