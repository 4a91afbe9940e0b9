/*
 * Reports two independent flags from the summary page, one for the next-train click and one for
 * the schedule origin. Both are set once in the constructor.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * summary页面点击“开始下一组”
 *
 */

public class SummaryClickNextTrainEvent {

    private boolean isClickNextTrain;
    private boolean isFromSchedule;

    public boolean isClickNextTrain() {
        return isClickNextTrain;
    }

    public boolean isFromSchedule() {
        return isFromSchedule;
    }

    public SummaryClickNextTrainEvent(boolean isClickNextTrain, boolean isFromSchedule) {
        this.isClickNextTrain = isClickNextTrain;
        this.isFromSchedule = isFromSchedule;
    }
}
