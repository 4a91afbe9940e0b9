/*
 * Holds a date string and a day index; the one-argument constructor leaves dayIndex at -1, so -1
 * marks a title built without an index.
 */
package com.gartetro.keep.data.model.schedule;

import java.io.Serializable;

public class DayTitleEntity implements Serializable {

    private String Date;
    private int dayIndex = -1;

    public DayTitleEntity(String date) {
        Date = date;
    }

    public DayTitleEntity(String date, int dayIndex) {
        Date = date;
        this.dayIndex = dayIndex;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }
}
