/*
 * Event record for a playback stall, holding the play progress at the stall and its extra time,
 * with Lombok getters, equality and toString.
 */
package com.gartetro.keep.data.model.ad;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 广告播放卡顿事件
 */
@Getter
@EqualsAndHashCode
@ToString
public class AdPlayLag {

    /**
     * 事件：广告播放卡顿
     */
    private String event = "ad_play_lag";

    /**
     * 广告位ID
     */
    private String spotId;

    /**
     * 广告组ID
     */
    private String adGroupId;

    /**
     * 已经播放进度
     */
    private int playDuration;

    /**
     * 额外耗时
     */
    private long lag;

    /**
     * Trace is held as a map of Objects, as in the other play events.
     */
    private Map<String, Object> trace;

}
