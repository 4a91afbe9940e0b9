/*
 * Event record for ad playback, with the material length, how long it actually played, skip and
 * redirect flags, and a trace map, exposed through Lombok getters, equality and toString.
 */
package com.gartetro.keep.data.model.ad;

import com.google.gson.annotations.Expose;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 广告播放事件
 */
@Getter
@EqualsAndHashCode
@ToString
public class AdPlay {

    /**
     * 广告播放
     */
    private String event = "ad_play";

    @Expose
    private boolean isReport;
    /**
     * 广告位ID
     */
    private String spotId;

    /**
     * 广告组ID
     */
    private String adGroupId;

    /**
     * 物料类型
     */
    private int materialType;

    /**
     * 是否有跳转
     */
    private boolean redirectClick;

    /**
     * 是用户跳过广告
     */
    private boolean skipClick;

    /**
     * 创意跳过按钮可展示时长
     */
    private int skipDuration;

    /**
     * 物料时长
     */
    private int duration;

    /**
     * 广告播放时长
     */
    private int playDuration;

    /**
     * The trace map's values are typed Object, so their runtime types depend on the caller.
     */
    private Map<String, Object> trace;

}
