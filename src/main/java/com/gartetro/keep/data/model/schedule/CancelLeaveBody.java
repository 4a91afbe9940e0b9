/*
 * Request body that copies only the start day and duration from a CancelLeaveEntity and leaves its
 * calendar out.
 */
package com.gartetro.keep.data.model.schedule;

@SuppressWarnings("unused")
public class CancelLeaveBody {

    private final int startDay;
    private final int duration;

    public CancelLeaveBody(CancelLeaveEntity cancelLeaveEntity) {
        this.startDay = cancelLeaveEntity.getStartDay();
        this.duration = cancelLeaveEntity.getDuration();
    }
}
