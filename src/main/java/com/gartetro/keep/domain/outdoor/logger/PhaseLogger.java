/*
 * Static logging of phased workout progress: training start, recovery, per-phase updates, phase
 * completion and the next phase. Most messages use the fixed locale, and distances and durations
 * print with no decimals. logPhaseFinish and logNextPhase share logPhase, which writes a phase's
 * number, name, goal type, and current and goal values as three info lines.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.logger.KLog;

import io.realm.RealmList;

import java.util.Locale;

public class PhaseLogger {

    private static final String LOG_TAG = "outdoor_phase";

    public static void logStartTrain(DailyWorkout todayWorkout) {
        // A null workout means the start came from recovery, so only that fact is logged.
        if (todayWorkout != null) {
            KLog.i(LOG_TAG, "### start train: " + todayWorkout.getName());
            KLog.i(LOG_TAG, "step size: " + todayWorkout.getSteps().size());
        } else {
            KLog.i(LOG_TAG, "### start train from recovery");

        }
    }

    public static void logRecovery(int finishedPhaseCount, int size, float distance, float duration) {
        // Distance and duration are rounded to whole numbers, so 1234.6 prints as 1235.
        KLog.i(LOG_TAG, String.format(Locale.CHINA, "### recovery: %d\n size: %d\n distance: %.0f\n duration: %.0f\n",
                finishedPhaseCount, size, distance, duration));
    }

    public static void logPhaseFinish(OutdoorPhase currentPhase, int currentPhaseCount) {
        // The count is whatever the caller passes; it is not derived from the phase.
        KLog.i(LOG_TAG, String.format(Locale.CHINA, "### finished %d goal", currentPhaseCount));
        logPhase(currentPhase);
    }

    public static void logUpdate(OutdoorPhase currentPhase) {
        KLog.d(LOG_TAG, "update #" + currentPhase.getPhaseNO() +
                ". distance: " + currentPhase.getCurrentDistance() +
                ", duration: " + currentPhase.getCurrentDuration());
    }

    public static void logNextPhase(RealmList<OutdoorPhase> phaseList, int currentPhaseNo) {
        // An index at or past the end means no next phase. With three phases, index 3 logs "all
        // phase finished" at debug level, while a valid index logs that phase in full at info
        // level.
        if (currentPhaseNo >= phaseList.size()) {
            KLog.d(LOG_TAG, "### all phase finished");
        } else {
            KLog.i(LOG_TAG, "### next phase");
            logPhase(phaseList.get(currentPhaseNo));
        }
    }

    private static void logPhase(OutdoorPhase phase) {
        // The goal type is printed through its toString via %s.
        KLog.i(LOG_TAG, String.format(Locale.CHINA, "NO: %d, name: %s, type: %s", phase.getPhaseNO(), phase.getExerciseName(), phase.getGoalType()));
        KLog.i(LOG_TAG, String.format(Locale.CHINA, "distance current: %.0f, goal: %.0f", phase.getCurrentDistance(), phase.getDistanceGoal()));
        KLog.i(LOG_TAG, String.format(Locale.CHINA, "duration current: %.0f, goal: %.0f", phase.getCurrentDuration(), phase.getDurationGoal()));
    }
}
