/*
 * Carries one schedule day's minute total, workout count and two display texts, keyed by its day
 * number. equals and hashCode look only at scheduleDay, so two instances for the same day are
 * interchangeable in hash sets and maps whatever their other fields hold.
 */
package com.gartetro.keep.data.model.schedule;

public class CustomScheduleExceptionEntity {

    public CustomScheduleExceptionEntity(int scheduleDay) {
        this.scheduleDay = scheduleDay;
    }

    private int scheduleDay;
    private int minute;
    private int workouts;
    private String dayTitleTxt;
    private String addScheduleTxt;

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof CustomScheduleExceptionEntity &&
                (scheduleDay == ((CustomScheduleExceptionEntity) o).scheduleDay);
    }

    @Override
    public int hashCode() {
        return scheduleDay;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getDayTitleTxt() {
        return dayTitleTxt;
    }

    public void setDayTitleTxt(String dayTitleTxt) {
        this.dayTitleTxt = dayTitleTxt;
    }

    public String getAddScheduleTxt() {
        return addScheduleTxt;
    }

    public void setAddScheduleTxt(String addScheduleTxt) {
        this.addScheduleTxt = addScheduleTxt;
    }

    public void setScheduleDay(int scheduleDay) {
        this.scheduleDay = scheduleDay;
    }

    public int getWorkouts() {
        return workouts;
    }

    public void setWorkouts(int workouts) {
        this.workouts = workouts;
    }

    /**
     * Zeroes the day and both counters but keeps the two texts; because the day feeds hashCode,
     * take an instance out of any hash collection before clearing it or calling setScheduleDay.
     */
    public void clear() {
        scheduleDay = 0;
        minute = 0;
        workouts = 0;
    }
}
