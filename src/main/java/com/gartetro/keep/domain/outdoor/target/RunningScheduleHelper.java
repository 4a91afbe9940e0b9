/*
 * Holds one process-wide set of schedule details for a run, plus voice and auto-pause switches.
 * Lombok @Data supplies the accessors, and a nested holder class creates the single instance on
 * first use. reset clears only the schedule fields, while resetSettings separately restores the
 * two switches.
 */
package com.gartetro.keep.domain.outdoor.target;

import lombok.Data;

@Data
public class RunningScheduleHelper {
    public static final String TAG_YES = "yes";
    public static final String TAG_NO = "no";

    /**
     * Stored as the string "yes" or "no". Callers use the boolean isFromSchedule and
     * setIsFromSchedule below.
     */
    private String isFromSchedule = TAG_NO;
    private String workoutId = "";
    private int scheduleDay = -1;
    private String scheduleId = "";

    private boolean isOpenVoice;
    private boolean isOpenAutoPause;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    private static class HolderClass {
        private static final RunningScheduleHelper instance = new RunningScheduleHelper();
    }

    @Override
    public String toString() {
        return "RunningScheduleHelper(isFromSchedule=" + getIsFromSchedule() + ", workoutId=" + getWorkoutId() + ", scheduleDay=" + getScheduleDay() + ", scheduleId=" + getScheduleId() + ", isOpenVoice=" + isOpenVoice() + ", isOpenAutoPause=" + isOpenAutoPause() + ")";
    }

    public static RunningScheduleHelper getInstance() {
        return RunningScheduleHelper.HolderClass.instance;
    }

    public void onDestroy() {
        reset();
    }

    /**
     * Leaves isOpenVoice and isOpenAutoPause unchanged. resetSettings handles those.
     */
    public void reset() {
        setWorkoutId("");
        setIsFromSchedule(false);
        setScheduleDay(-1);
        setScheduleId("");
    }

    public boolean isFromSchedule() {
        return TAG_YES.equals(isFromSchedule);
    }

    public void setIsFromSchedule(boolean isFromSchedule) {
        this.isFromSchedule = isFromSchedule ? TAG_YES : TAG_NO;
    }

    /**
     * Defaults are voice on and auto-pause off.
     */
    public void resetSettings() {
        isOpenVoice = true;
        isOpenAutoPause = false;
    }
}
