/*
 * Event record for a user's ad click, carrying spot, group, material type, trace and extra info,
 * with Lombok getters, equality and toString but no setters or constructors.
 */
package com.gartetro.keep.data.model.ad;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 用户点击广告事件
 */
@Getter
@EqualsAndHashCode
@ToString
public class AdClick {
    /**
     * 广告点击
     */
    private String event = "ad_click";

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
     * Trace is a plain string here, while the play events keep it as a map.
     */
    private String trace;

    /**
     * 扩展信息
     */
    private String ext;
}
