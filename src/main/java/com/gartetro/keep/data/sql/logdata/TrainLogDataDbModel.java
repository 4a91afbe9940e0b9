/*
 * Holds one logData row, with the string constants naming its columns for both writes and reads.
 * Lombok generates accessors, equals, hashCode and two constructors; the all-arguments one takes
 * the fields in declaration order.
 */
package com.gartetro.keep.data.sql.logdata;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TrainLogDataDbModel {
    public static final String PRIMARY_ID = "_id";
    // 当前课程id
    public static final String WORKOUT_ID = "workoutId";
    // 感觉
    public static final String FEEL = "feel";
    // 消耗卡路里
    public static final String CALORIE = "calorie";
    // 动作数
    public static final String EXERCISE_COUNT = "exerciseCount";
    // 完成时间
    public static final String DONE_DATE = "doneDate";
    // 训练时长
    public static final String DURATION = "duration";
    // 是否属于训练计划
    public static final String IS_PLAN = "isPlan";
    // 训练计划id
    public static final String PLAN_ID = "planId";
    public static final String NAME = "name";
    // 当前第几天
    public static final String CURRENT_DAY = "currentDay";
    public static final String ID = "id";
    public static final String IS_FROM_SCHEDULE = "isFromSchedule";
    public static final String SCHEDULE_DAY = "scheduleDay";
    public static final String GROUP_LOG = "groupLog";
    public static final String SERVER_END_TIME = "serverEndTime";
    public static final String SCHEDULE_ID = "scheduleId";
    public static final String SECOND_DURATION = "secondDuration";
    public static final String IS_OFFICIAL = "isOfficial";
    public static final String START_TIME = "startTime";
    public static final String TRAINING_SOURCE = "trainingSource";

    /**
     * Keep this field order, because the all-arguments constructor follows it; swapping two fields
     * of the same type would still compile but mix their values.
     */
    private String workoutId;  //课程id
    private int feel; //记录课程结束时的状态
    private float calorie;  //消耗的卡路里
    private int exerciseCount; //结束时候的动作数
    private String doneDate;   //结束课程时的时间
    private int duration;  //时长
    private int secondDuration; //时长 (单位为秒)
    /**
     * Lombok names the getter of a boolean field called isPlan as isPlan(), not isIsPlan(); the
     * same holds for isFromSchedule and isOfficial.
     */
    private boolean isPlan;  //该条数据是否属于训练计划，不属于训练计划则为false
    private String planId; //计划id
    private String name;
    private int currentDay;
    private boolean isFromSchedule;
    private int scheduleDay;
    private String groupLog;
    /**
     * saveLogData still writes this, but only when isFromSchedule is true.
     */
    @Deprecated
    private boolean isOfficial;
    private String scheduleId;
    private String startTime;
    // Training source
    private String trainingSource;

    /**
     * Lombok's generated equals calls canEqual on the other object, so two models are equal only
     * when each accepts the other's class and all fields match.
     */
    public boolean canEqual(Object other) {
        return other instanceof TrainLogDataDbModel;
    }
}
