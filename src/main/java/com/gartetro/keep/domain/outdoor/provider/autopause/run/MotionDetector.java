/*
 * Decides whether the user is stopped or moving from timestamped batches of steps passed to
 * recordStep. getCurrentMotionType depends on its previous answer: from STOP it needs enough steps
 * inside the resume window to switch, and from MOVE a pause window with no steps means STOP.
 * setIsPause forces the state, and setConfig swaps the thresholds.
 */
package com.gartetro.keep.domain.outdoor.provider.autopause.run;

import androidx.core.util.Pair;

import com.gartetro.keep.data.model.outdoor.OutdoorConfig;

import java.util.ArrayList;
import java.util.List;

public class MotionDetector {
    /**
     * Once the history passes 100 entries, it is cut down to the newest 50.
     */
    private static final int MAX_RECORD_STEP_HISTORY = 50;
    private static final int STOP_THRESHOLD_IN_MILLIS = 2500;
    private static final int RUN_THRESHOLD_IN_MILLIS = 1600;
    private static final int RUN_STEP_COUNT = 2;
    private List<Pair<Long, Integer>> stepList;

    private int totalStep;
    private MotionType lastType;

    private int durationForPauseCheck = STOP_THRESHOLD_IN_MILLIS;
    private int durationForResumeCheck = RUN_THRESHOLD_IN_MILLIS;
    private int stepCountForResumeCheck = RUN_STEP_COUNT;

    public MotionDetector() {
        stepList = new ArrayList<>();
    }

    public enum MotionType {
        STOP, MOVE
    }

    public int getTotalStep() {
        return totalStep;
    }

    public MotionType getLastType() {
        return lastType;
    }

    public void setLastType(MotionType motionType) {
        this.lastType = motionType;
    }

    public void setConfig(OutdoorConfig outdoorConfig) {
        // A zero pause duration leaves all three defaults in place; otherwise all three values are
        // replaced together.
        if (outdoorConfig.getDurationForPauseCheck() != 0) {
            this.durationForPauseCheck = outdoorConfig.getDurationForPauseCheck();
            this.durationForResumeCheck = outdoorConfig.getDurationForResumeCheck();
            this.stepCountForResumeCheck = outdoorConfig.getStepCountForResumeCheck();
        }
    }

    public void recordStep(int step) {
        long currentTime = System.currentTimeMillis();
        stepList.add(new Pair<>(currentTime, step));
        totalStep += step;
        // Example: at 101 entries, subList(51, 101) keeps the newest 50.
        if (stepList.size() > MAX_RECORD_STEP_HISTORY * 2) {
            // Copy so the trimmed entries are released instead of kept by a subList view
            this.stepList = new ArrayList<>(this.stepList.subList(this.stepList.size() - MAX_RECORD_STEP_HISTORY, this.stepList.size()));
        }
    }

    public MotionType getCurrentMotionType() {
        if (stepList.size() == 0) {
            lastType = MotionType.STOP;

        } else {
            long currentTime = System.currentTimeMillis();
            if (lastType == MotionType.STOP) {
                // Example with defaults: at t=10000, one step at 8500 and one at 9000 fall in the
                // window starting at 8400, for a total of 2, so the state becomes MOVE.
                int stepCount = getRecentStepCount(currentTime - durationForResumeCheck);
                if (stepCount >= stepCountForResumeCheck) {
                    lastType = MotionType.MOVE;
                } else {
                    lastType = MotionType.STOP;
                }
            } else {
                int stepCount = getRecentStepCount(currentTime - durationForPauseCheck);
                if (stepCount <= 0) {
                    lastType = MotionType.STOP;
                    // Clearing means a later resume check counts only steps recorded after this
                    // stop.
                    stepList.clear();

                } else {
                    lastType = MotionType.MOVE;
                }
            }
        }

        return lastType;
    }

    public void setIsPause(boolean isPause) {
        setLastType(isPause ? MotionType.STOP : MotionType.MOVE);
        if (isPause) {
            stepList.clear();
        } else {
            // The two seeded steps keep the next pause check from finding an empty window, so MOVE
            // holds for at least durationForPauseCheck.
            recordStep(RUN_STEP_COUNT);
        }
    }

    private int getRecentStepCount(long checkStartTime) {
        int recentStepCount = 0;
        int index = stepList.size() - 1;
        // Scans backward from the newest entry and stops at the first one older than the start,
        // which relies on entries being appended in time order.
        while (index >= 0 && stepList.get(index).first >= checkStartTime) {
            recentStepCount += stepList.get(index).second;
            index--;
        }
        return recentStepCount;
    }
}
