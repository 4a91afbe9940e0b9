/*
 * Serializable creative model that pairs identifiers and a trace map with one holder per material
 * kind: image, video, class and rich banner. The fields have no accessors here, and the "unused"
 * suppressions silence the warnings this causes. Nothing in the class ties materialType to the
 * holder that is filled, so more than one holder may be set at once.
 */
package com.gartetro.keep.data.model.ad;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class AdItemInfo implements Serializable {
    /**
     * A fixed UID keeps Java serialization working across recompiles as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -4715428691685548003L;

    /**
     * Starts at 5 * 1000 = 5000 unless a later assignment replaces it.
     */
    private int defJumpTime = 5 * 1000;
    private String id; // 创意id
    private String spotId; // 广告位Id
    private int style; // 创意样式
    private int materialType; // 物料类型
    /**
     * Each material holder is null unless assigned.
     */
    private MaterialImage materialImage;
    private MaterialVideo materialVideo;
    private MaterialClass materialClass;
    private MaterialRichBanner materialRichBanner;
    private String targetId; // 目标id
    private String targetType; // 目标类型
    /**
     * The trace map's values are plain Objects, so their runtime types depend on whatever fills
     * the map.
     */
    private Map<String, Object> trace;

    @SuppressWarnings("unused")
    public static class MaterialImage {
        private String image;
        private String imageMd5;
        private int duration;
        private String destUrl;
        private int type;
    }

    @SuppressWarnings("unused")
    public static class MaterialVideo {
        private String cover;
        private String video;
        private String image;
        private String videoMd5;
        private String imageMd5;
        private String destUrl;
        private int type;
        private int skipDuration; // 创意跳过按钮可展示时长
        private int duration; // 开屏展示时长
    }

    @SuppressWarnings("unused")
    public static class MaterialClass {
        private String title;
        private String destUrl;
        private int type;
        private int codeCount;
    }

    @SuppressWarnings("unused")
    public static class MaterialRichBanner {
        private String title;
        private String content;
        private String video;
        private String photo;
        private String destUrl;
        private int type;
        private String videoLength;
        private String icon;
        private String richBannerType;
        private String linkTitle;
    }
}
