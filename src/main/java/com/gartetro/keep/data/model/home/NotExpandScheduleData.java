/*
 * Schedule data holding an author, a list of equipment names and a list of per-day entries, with
 * plain setters and getters. It plugs into BaseScheduleData by handing back its day list as the
 * days to calculate.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.schedule.BaseScheduleData;
import com.gartetro.keep.data.model.schedule.DayDataInNotExpand;
import com.gartetro.keep.data.model.schedule.DayDataToCalculate;

import java.util.List;

public class NotExpandScheduleData extends BaseScheduleData{

    private String author;
    private List<String> equipments;
    private List<DayDataInNotExpand> days;

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setEquipments(List<String> equipments) {
        this.equipments = equipments;
    }

    public void setDays(List<DayDataInNotExpand> days) {
        this.days = days;
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getEquipments() {
        return equipments;
    }

    public List<DayDataInNotExpand> getDays() {
        return days;
    }


    /**
     * Returns the stored days list itself, so it is null until setDays is called and shows later
     * changes made to that list.
     */
    @Override
    public List<? extends DayDataToCalculate> getDaysToCalculate() {
        return getDays();
    }


}
