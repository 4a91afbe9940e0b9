/*
 * Works out a ScheduleState from a schedule's start date, its list of days and the workouts
 * already completed. getScheduleState moves one Calendar forward through the phases: before the
 * start day, within the schedule's day count, then, for official schedules only, a further
 * seven-day delay window. Anything later, or a start date that fails to parse, is expired. A
 * helper builds each phase's extra, and every phase except before-start calls getProgress, which
 * scores completion per training day using the counts grouped by getCompletedWorkoutsWithDay.
 */
package com.gartetro.androidtv.activity.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetro.androidtv.utils.common.CalendarUtil;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.gartetro.keep.data.model.schedule.BaseScheduleData;
import com.gartetro.keep.data.model.schedule.CompletedWorkout;
import com.gartetro.keep.data.model.schedule.DayDataToCalculate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleUtil {
    /**
     * Length of the grace period after an official schedule's last day before it counts as
     * expired.
     */
    private static final int DELAY_DAYS = 7;

    public static ScheduleState getScheduleState(String startDate, BaseScheduleData scheduleData, @Nullable List<CompletedWorkout> completedWorkouts) {

        List<? extends DayDataToCalculate> days = scheduleData.getDaysToCalculate();
        // A null result here skips every phase check and falls through to the expired state.
        Date date = TimeConvertUtils.convertToDateFromTZString(startDate);
        if (date != null) {
            Calendar start = Calendar.getInstance();
            start.setTime(date);
            Calendar now = Calendar.getInstance();
            // The same-day check keeps the start day itself out of the before-start phase, even
            // when now is earlier on that day.
            if (now.before(start) && !CalendarUtil.isSameDay(start, now)) {
                // Calendar.MONTH is 0-based, hence the +1; the tomorrow flag is true only when
                // daysBetween(start, now) returns -1.
                return new ScheduleState(ScheduleState.STATE_BEFORE_START, new ScheduleState.ScheduleBeforeStartStateExtra(start.get(Calendar.MONTH)
                        + 1, start.get(Calendar.DATE), CalendarUtil.daysBetween(start, now) == -1));
            }
            // start is changed in place: from here on it marks the end of the schedule, so
            // getInTrainSate receives the end date, not the start date.
            start.add(Calendar.DAY_OF_YEAR, days.size());
            if (now.before(start) && !CalendarUtil.isSameDay(start, now)) {
                return getInTrainSate(days, start, now, completedWorkouts);
            }
            if (scheduleData.isOfficial()) {
                // Moves start on again, to the end of the delay window; a non-official schedule
                // skips this block and comes out expired.
                start.add(Calendar.DAY_OF_YEAR, DELAY_DAYS);
                if (now.before(start) && !CalendarUtil.isSameDay(start, now)) {
                    return getInDelayState(days, start, now, completedWorkouts);
                }
            }
        }
        return new ScheduleState(ScheduleState.STATE_EXPIRE, new ScheduleState.ScheduleExpireStateExtra(getProgress(days, completedWorkouts)));
    }

    @NonNull
    private static ScheduleState getInDelayState(List<? extends DayDataToCalculate> days, Calendar start, Calendar now, @Nullable List<CompletedWorkout> completedWorkouts) {
        int remainDay = CalendarUtil.daysBetween(now, start);
        return new ScheduleState(ScheduleState.STATE_IN_DELAY, new ScheduleState.ScheduleInDelayStateExtra(remainDay, getProgress(days, completedWorkouts)));
    }

    @NonNull
    private static ScheduleState getInTrainSate(List<? extends DayDataToCalculate> days, Calendar start, Calendar now, @Nullable List<CompletedWorkout> completedWorkouts) {
        // Counts back from the end date: with 10 days and daysBetween(now, end) returning 3,
        // currDay is 10 - 3 + 1 = 8, which indexes days.get(7).
        int currDay = days.size() - CalendarUtil.daysBetween(now, start) + 1;
        // A result of 0 would make currDay - 1 index -1, so it is raised to the first day.
        if (currDay == 0) {
            currDay = 1;
        }
        boolean isTodayComplete = false;

        // With no completion list, today is reported incomplete. Otherwise completions whose day
        // equals today's dayIndex are counted and compared with today's workout count, so a rest
        // day with no matching completions counts as complete.
        if (completedWorkouts != null) {
            ArrayList<String> progressList = new ArrayList<>();
            for (CompletedWorkout workout : completedWorkouts) {

                if (workout.getDay() == days.get(currDay - 1).getDayIndex()) {
                    progressList.add(workout.getWorkout());
                }
            }
            isTodayComplete = progressList.size() == days.get(currDay - 1).getWorkoutCount();
        }

        return new ScheduleState(ScheduleState.STATE_IN_TRAIN, new ScheduleState.ScheduleInTrainStateExtra(currDay, days.size(), getProgress(days, completedWorkouts), days.get(currDay - 1).getWorkoutCount() == 0, isTodayComplete));
    }

    /**
     * Sums workoutCount over all days; a null list gives 0.
     */
    private static int getWorkoutCount(List<? extends DayDataToCalculate> expandScheduleDays) {
        if (expandScheduleDays == null) {
            return 0;
        }
        int workoutCount = 0;
        for (DayDataToCalculate day : expandScheduleDays) {
            workoutCount += day.getWorkoutCount();
        }
        return workoutCount;
    }

    private static double getProgress(List<? extends DayDataToCalculate> expandScheduleDays, List<CompletedWorkout> completedWorkouts) {
        double progress;

        // If the completed list is as long as the total workout count, progress is 1.0 with no
        // per-day check; an empty list against a schedule with no workouts also lands here.
        if (completedWorkouts != null && getWorkoutCount(expandScheduleDays) == completedWorkouts.size()) {
            progress = 1.0;
        } else if (completedWorkouts != null) {
            Map<Integer, Integer> completeWorkoutHash = getCompletedWorkoutsWithDay(completedWorkouts);
            int trainDays = 0;
            int finishDays = 0;
            ArrayList<Double> percents = new ArrayList<>();
            for (int i = 0; i < expandScheduleDays.size(); i++) {
                DayDataToCalculate scheduleBaseDay = expandScheduleDays.get(i);
                int dayIndex = scheduleBaseDay.getDayIndex();
                // Rest days with zero workouts are skipped, so they neither add to nor dilute the
                // average.
                if (scheduleBaseDay.getWorkoutCount() != 0) {
                    trainDays++;
                    // Days without completions get an explicit 0 so the unboxing comparisons below
                    // never hit null.
                    if (completeWorkoutHash.get(dayIndex) == null) {
                        completeWorkoutHash.put(dayIndex, 0);
                    }
                    // A fully done day adds 1 to finishDays; a partial day adds its fraction to
                    // percents.
                    if (scheduleBaseDay.getWorkoutCount() == completeWorkoutHash.get(dayIndex))
                        finishDays++;
                    else
                        percents.add(((double) completeWorkoutHash.get(dayIndex) / (double) scheduleBaseDay
                                .getWorkoutCount()));
                }
            }
            double allPercent = 0;
            for (int i = 0; i < percents.size(); i++) {
                if (percents.get(i) != 0) {
                    allPercent += percents.get(i);
                }
            }
            // Average over training days, rounded half-up to two decimals: workout counts 2, 0, 3
            // with 2 and 1 completed give trainDays 2, finishDays 1 and percents [0.333...], so (1
            // + 0.333...) / 2 = 0.666... becomes 0.67.
            progress = finishDays + allPercent;
            progress /= trainDays;
            BigDecimal bigDecimal = new BigDecimal(progress).setScale(2, RoundingMode.HALF_UP);
            progress = bigDecimal.doubleValue();
        } else {
            progress = 0.0;
        }
        return progress;
    }

    /**
     * Maps each day value found in the completions to how many completed entries carry it: two
     * entries for day 3 and one for day 5 give {3=2, 5=1}. A null list gives an empty map.
     */
    private static HashMap<Integer, Integer> getCompletedWorkoutsWithDay(List<CompletedWorkout> completedWorkouts) {
        HashMap<Integer, Integer> arrayMap = new HashMap<>();
        if (completedWorkouts != null) {
            for (int i = 0; i < completedWorkouts.size(); i++) {
                if (arrayMap.get(completedWorkouts.get(i).getDay()) != null) {
                    arrayMap.put(completedWorkouts.get(i).getDay(), arrayMap.get(completedWorkouts.get(i).getDay()) + 1);
                } else {
                    arrayMap.put(completedWorkouts.get(i).getDay(), 1);
                }
            }
        }
        return arrayMap;
    }
}
