/*
 * Holds a leave cancellation as a start day, a duration and a continue calendar. Lombok generates
 * getters only, so all three values are fixed at construction.
 */
package com.gartetro.keep.data.model.schedule;

import java.beans.ConstructorProperties;
import java.util.Calendar;

import lombok.Getter;

@Getter
@SuppressWarnings("unused")
public class CancelLeaveEntity {

    private int startDay;
    private int duration;
    private Calendar continueCalendar;

    /**
     * Names the constructor parameters as bean properties, in the same order as the arguments.
     */
    @ConstructorProperties({"startDay", "duration", "continueCalendar"})
    public CancelLeaveEntity(int startDay, int duration, Calendar continueCalendar) {
        this.startDay = startDay;
        this.duration = duration;
        this.continueCalendar = continueCalendar;
    }
}
