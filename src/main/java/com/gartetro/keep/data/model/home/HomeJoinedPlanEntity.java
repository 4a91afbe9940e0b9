/*
 * A joined training plan that extends BaseModel and has only getters: its identity, progress,
 * counts, difficulty, display fields and tags.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.BaseModel;

import java.util.List;

import lombok.Getter;

@Getter
public class HomeJoinedPlanEntity extends BaseModel {
    private int averageDuration;
    private int curWorkoutFinishTimes;
    private int days;
    private int difficulty;
    private int liveUserCount;
    private String authorId;
    private String category;
    private String currentWorkout;
    private String guideCourseTips;
    private String id;
    private String itemSchema;
    private String lastTrainingDate;
    private String name;
    private String paidType;
    private String picture;
    private boolean hasPlus;
    private boolean planInfoVideo;
    private boolean top;
    private List<String> tags;
    /**
     * Being transient, isTopPlan is skipped by serialization, including Gson's by default, so a
     * deserialized copy holds false; it is separate from top.
     */
    private transient boolean isTopPlan;

}
