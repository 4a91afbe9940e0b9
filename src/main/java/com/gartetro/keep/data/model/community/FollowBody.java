/*
 * Request body for a follow call. The origin names the screen or flow the follow came from, using
 * one of the FOLLOW_ORIGIN string values, and three more strings carry click tracking.
 */
package com.gartetro.keep.data.model.community;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 关注接口请求内容
 *
 */

public class FollowBody {

    /**
     * Has source-only retention, so the compiler drops it and nothing can read it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowOriginType {
    }

    public static final String FOLLOW_ORIGIN_TALENT = "pugc_workout"; /* 达人训练关注 */
    public static final String FOLLOW_ORIGIN_FOLLOW_NORMAL = "normal"; /* 普通关注 */
    public static final String FOLLOW_ORIGIN_FOLLOW_BACK = "follow_back"; /* 回关 */
    public static final String FOLLOW_ORIGIN_PERSONAL_PAGE = "personal_page"; /* 个人主页 */
    public static final String FOLLOW_ORIGIN_RECOMMEND = "user_recommend"; /* 发现页的推荐关注列表 */
    public static final String FOLLOW_ORIGIN_CONTACTS = "contact"; /* 通讯录好友 */
    public static final String FOLLOW_ORIGIN_LIVE = "live_training"; /* 直播间 */
    public static final String FOLLOW_ORIGIN_ALPHABET = "alphabet"; /* 通讯录好友字母 */
    public static final String FOLLOW_ORIGIN_HOT_ENTRY = "hot_entry";      //热门人群关注

    private String origin;
    private String clickFrom;
    private String clickSource;
    private String clickReason;
}
