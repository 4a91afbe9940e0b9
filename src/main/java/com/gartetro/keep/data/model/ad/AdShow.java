/*
 * Event record for an ad impression that tells apart matching an ad (hasAd) from actually showing
 * it (isShow), with Lombok getters, equality and toString.
 */
package com.gartetro.keep.data.model.ad;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 用户展现广告事件
 */
@Getter
@EqualsAndHashCode
@ToString
public class AdShow {
    /**
     * 广告展示
     */
    private String event = "ad_show";

    /**
     * 广告位ID
     */
    private String spotId;

    /**
     * 广告组ID
     */
    private String adGroupId;

    /**
     * 是否匹配广告
     */
    private boolean hasAd;

    /**
     * 是否展现广告
     */
    private boolean isShow;

    /**
     * 物料类型
     */
    private int materialType;

    /**
     * Trace is a plain string here, unlike the map in the play events.
     */
    private String trace;

    /**
     * 扩展信息
     */
    private String ext;
}
