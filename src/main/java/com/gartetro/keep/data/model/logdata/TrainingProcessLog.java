/*
 * Training process log grouped by step for a video course. Videos and groups both extend
 * BaseEntity, sharing a name, planned and actual milliseconds, pause records, a skip count and a
 * passive-skip flag. Groups add exercise details, rep counts, phone-movement counts and rest-break
 * timing.
 */
package com.gartetro.keep.data.model.logdata;

import java.util.List;

/**
 * 统一的用户训练过程日志数据模型。
 * 按组分类的用户训练日志。该日志包含了该视频训练课程的详细日志
 *
 */
public class TrainingProcessLog {
    private String trainingLogId;
    private String type;
    private List<VideoEntity> videos;
    private List<GroupsEntity> groups;

    public static class VideoEntity extends BaseEntity {
        private String videoId;
        // 是否支持滑动
        private boolean slide;
        private String type;
    }

    /**
     * 组训练日志模型的基类
     */
    public static class BaseEntity {
        private String name;
        private long totalMillis; //预计训练时长(毫秒)
        private long actualMillis; //实际训练时长(毫秒)
        private List<PausesEntity> pauses; //暂停记录
        private int skip; //跳过次数
        private boolean passive;    // 是否被动跳过
    }

    public static class PausesEntity {
        /**
         * For example, a pause with startMillis 30000 and duration 5000 covers 30 s to 35 s of the
         * step.
         */
        private long startMillis; //暂停开始点(毫秒)
        private long duration;    //暂停时长(毫秒)
    }

    public static class GroupsEntity extends BaseEntity {
        private String stepId;
        private String type;      //动作类型
        private String exerciseId;//动作ID
        private long previewVideoMillis;//动作预览时长
        private long viewVideoMillis;//观看动作视频的时长(非计时动作)
        private int moveCount; //移动手机次数
        private int totalRep;      //预计个数
        private int actualRep;     //实际个数
        private double moveDistanceThreshold; //移动手机距离
        private BreakInfoEntity breakInfo; //间隔信息
    }

    public static class BreakInfoEntity {
        /**
         * These three durations are independent fields; nothing here requires totalMillis to equal
         * a sum of the other two.
         */
        private long actualMillis; //实际休息时间(毫秒)
        private long extendMillis; //后延时间(毫秒)
        private long totalMillis;  //间隔总时长(毫秒)
    }
}
