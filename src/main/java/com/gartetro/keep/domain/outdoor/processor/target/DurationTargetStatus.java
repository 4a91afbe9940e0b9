/*
 * Tracks the one-shot duration-goal announcements in milliseconds: halfway, the last five minutes,
 * and completion. Each should check pairs a time threshold with its flag, and the caller sets the
 * flag after posting. recovery marks milestones already reached, and resetTargetStatus clears all
 * three flags.
 */
package com.gartetro.keep.domain.outdoor.processor.target;

public class DurationTargetStatus {

    public static final long DURATION_TARGET_LAST_FIVE_MIN = 5 * 60 * 1000L; // ms
    private static final long FIFTEEN_MIN = 15 * 60 * 1000; // ms

    private boolean isBroadcastHalfTime;
    private boolean isBroadcastLastFiveMin;
    private boolean isBroadcastComplete;

    public void setBroadcastHalfTime(boolean broadcastHalfTime) {
        isBroadcastHalfTime = broadcastHalfTime;
    }

    public void setBroadcastLastFiveMin(boolean broadcastLastFiveMin) {
        isBroadcastLastFiveMin = broadcastLastFiveMin;
    }

    public void setBroadcastComplete(boolean broadcastComplete) {
        isBroadcastComplete = broadcastComplete;
    }

    public boolean shouldBroadcastHalfTime(long durationTarget, long runTotalTime) {
        return runTotalTime >= durationTarget / 2 && !isBroadcastHalfTime;
    }

    /**
     * Example: a 30-minute target (1,800,000 ms) fires from 25 minutes on, as long as some time
     * remains. Targets under 15 minutes never fire, and neither does a run already at or past its
     * target.
     */
    public boolean shouldBroadcastLastFiveMi(long durationTarget, long runTotalTime) {
        // 小于15min时，不播报最后5min
        return durationTarget >= FIFTEEN_MIN && durationTarget - runTotalTime <= DURATION_TARGET_LAST_FIVE_MIN
                && durationTarget - runTotalTime > 0 && !isBroadcastLastFiveMin;
    }

    public boolean shouldBroadcastComplete(long durationTarget, long runTotalTime) {
        return runTotalTime >= durationTarget && !isBroadcastComplete;
    }


    /**
     * Restoring a run that is past its target marks halfway and completion but leaves last five
     * minutes unset, because the remaining time is no longer positive.
     */
    public void recovery(long durationTarget, long runTotalTime) {
        if (shouldBroadcastHalfTime(durationTarget, runTotalTime)) {
            setBroadcastHalfTime(true);
        }

        if (shouldBroadcastLastFiveMi(durationTarget, runTotalTime)) {
            setBroadcastLastFiveMin(true);
        }

        if (shouldBroadcastComplete(durationTarget, runTotalTime)) {
            setBroadcastComplete(true);
        }
    }

    public void resetTargetStatus() {
        setBroadcastHalfTime(false);
        setBroadcastLastFiveMin(false);
        setBroadcastComplete(false);
    }
}
