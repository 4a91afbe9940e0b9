package com.gartetro.keep.data.model.home;

/**
 * 存储单个推荐训练
 */

public class TodayRecommendEntity {
    /**
     * No getters, setters or equals; these private fields are reachable only through reflection.
     */
    private String id;
    private String title; //标题
    private String picture; //图片
    private int duration; //训练时长
    private int difficulty; //训练难度
    private String trainingType; //课程类型
    private String reason; //推荐原因
    private String schema; //跳转链接
    private int liveUserCount; //直播间人数
}
