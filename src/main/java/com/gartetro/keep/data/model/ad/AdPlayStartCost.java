/*
 * Event record for the delay from choosing a creative to actually showing it, with Lombok getters,
 * equality and toString and no setters.
 */
package com.gartetro.keep.data.model.ad;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 从创意确定展示，到创意实际上展示的时间
 */
@Getter
@EqualsAndHashCode
@ToString
public class AdPlayStartCost {

    /**
     * 事件：开始播放的消耗
     */
    private String event = "ad_play_start_cost";

    /**
     * 广告位ID
     */
    private String spotId;

    /**
     * 广告组ID
     */
    private String adGroupId;

    /**
     * 开始播放
     */
    private long startPlay;

    /**
     * The trace map's values are typed Object, so their runtime types depend on the caller.
     */
    private Map<String, Object> trace;

}
