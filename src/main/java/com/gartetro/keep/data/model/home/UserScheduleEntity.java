/*
 * Model of a user's training schedule: card texts and button link, progress and current day, and a
 * list of workout items with completion flags.
 */
package com.gartetro.keep.data.model.home;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class UserScheduleEntity {
    private String title;
    private String scheduleState;
    private double progress;
    private String coachGuide;
    private String progressTitle;
    private String buttonTitle;
    private String buttonSchema;
    private int day;//当前是第几天计划
    /**
     * Items take part in equals and hashCode, so two schedules differ if any item field differs.
     */
    private List<ItemsEntity> items;
    private String scheduleName;//计划名字
    private String scheduleId;
    private String picture;


    /**
     * 训练内容实体类
     */
    @Getter
    @EqualsAndHashCode
    public static class ItemsEntity {
        private String workoutId;//内容id
        private String title;//标题
        private String picture;//图片
        private boolean completed;//是否完成
        private String schema;//跳转链接
    }
}
