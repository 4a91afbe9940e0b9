/*
 * Holds a full schedule from a response: identity, subject, start date, counts of total and
 * training days, average duration, difficulty, goals, progress, picture, name, equipment and its
 * list of days with their workouts. Only getters are declared, so callers can read these fields
 * but not change them through this class.
 */
package com.gartetro.keep.data.model.schedule;

import java.util.List;

public class ScheduleDataEntity {

    private String id;

    private String startDate;

    private String scheduleSubject;

    private String trainingType;

    private String gender;

    private String version;

    private int totalDaysCount;

    private int trainingDaysCount;

    private int averageDuration;

    private int difficulty;

    private int goals;

    private double progress;

    private String picture;

    private String name;

    /**
     * Each day's number lives in its own scheduleDay field, separate from its position in this
     * list.
     */
    private List<ScheduleDayEntity> days;

    /**
     * Uses the expanded-schedule equipment type, with only _id and name, not the richer nested
     * type in RecommendScheduleEntity.
     */
    private List<ExpandScheduleData.EquipmentsEntity> equipments;

    public List<ScheduleDayEntity> getDays() {
        return days;
    }

    public String getId() {
        return id;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getPicture() {
        return picture;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getGoals() {
        return goals;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public int getTotalDaysCount() {
        return totalDaysCount;
    }

    public int getTrainingDaysCount() {
        return trainingDaysCount;
    }

    public int getAverageDuration() {
        return averageDuration;
    }

    public double getProgress() {
        return progress;
    }

    public String getScheduleSubject() {
        return scheduleSubject;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVersion() {
        return version;
    }

    public List<ExpandScheduleData.EquipmentsEntity> getEquipments() {
        return equipments;
    }
}
