/*
 * Static date helpers for the schedule screen. They turn a start date string into one label per
 * day, group completed workouts by day index, tell whether a day lies after today, and count the
 * days between two date strings. Each parses its strings with
 * TimeConvertUtils.convertToDateFromTZString into a Calendar in the default time zone.
 */
package com.gartetro.androidtv.activity.schedule;

import androidx.annotation.Nullable;

import com.gartetro.androidtv.utils.common.CalendarUtil;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.gartetro.androidtv.utils.error.CatchedReportHandler;
import com.gartetro.keep.data.model.schedule.CompletedWorkout;
import com.gartetro.keep.data.model.schedule.ScheduleDayEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyScheduleDataHelper {

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private MyScheduleDataHelper() {
        throw new AssertionError();
    }

    /**
     * Returns the parsed start date as a Calendar, or null when TimeConvertUtils yields no date.
     */
    @Nullable
    private static Calendar getStartCalendar(String startDate) {
        Calendar startCalendar = Calendar.getInstance();
        Date date = TimeConvertUtils.convertToDateFromTZString(startDate);

        if (date == null) {
            startCalendar = null;
        } else {
            startCalendar.setTime(date);
        }
        return startCalendar;
    }

    /**
     * 获取列表的日期
     *
     * @param startDate      开始日期
     * @param dataInExpandList 数据
     * @return 日期
     */
    static List<String> getDate(String startDate, List<ScheduleDayEntity> dataInExpandList) {

        List<String> date = new ArrayList<>();

        Calendar startCalendar = getStartCalendar(startDate);
        if (startCalendar == null) {
            return date;
        }

        // A day is today when both year and day of year match today; it then gets the "今日" prefix
        // instead of a weekday.
        Calendar todayCalendar = Calendar.getInstance();

        // Produces one label per schedule day, for consecutive dates from the start date, or none
        // when the start date cannot be parsed. For example, a start on Monday, March 5 gives
        // "周一/3.5", then "周二/3.6". An empty day list gives an empty result.
        for (int i = 0; i < dataInExpandList.size(); i++) {
            if (startCalendar != null && startCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) && startCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                date.add("今日/" + (startCalendar.get(Calendar.MONTH) + 1) + "." + startCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                date.add(getChineseWeek(startCalendar.get(Calendar.DAY_OF_WEEK)) + "/" + String.valueOf(startCalendar.get(Calendar.MONTH) + 1) + "." + startCalendar.get(Calendar.DAY_OF_MONTH));
            }
            // Adding to DAY_OF_YEAR rolls over months and years, so a start of December 31 labels
            // the next day January 1.
            startCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        return date;
    }

    /**
     * 已完成训练按天分组
     *
     * @param days 总天数
     * @param allCompletedWorkouts 已完成训练合集
     * @return 按天分组的已完成训练
     */
    static ArrayList<ArrayList<String>> getCompleteWorkouts(int days, @Nullable List<CompletedWorkout> allCompletedWorkouts) {
        // One empty list is created per day first, so days without completed workouts still have
        // an entry; with days 0 the result is empty.
        ArrayList<ArrayList<String>> allRectifyWorkouts = new ArrayList<>();

        for (int i = 0; i < days; i++) {
            allRectifyWorkouts.add(new ArrayList<>());
        }

        if (allCompletedWorkouts != null) {
            for (CompletedWorkout rectifiedWorkout : allCompletedWorkouts) {
                int index = rectifiedWorkout.getDay();
                // Day indexes are zero-based. An index at or past days is reported and dropped;
                // for example, with days 3 a workout with getDay() 3 goes to the report.
                if (index < allRectifyWorkouts.size()) {
                    allRectifyWorkouts.get(index).add(rectifiedWorkout.getWorkout());
                } else {
                    CatchedReportHandler.catchedReport(MyScheduleDataHelper.class, "getCompleteWorkouts", "day in complete workout beyond days count");
                }
            }
        }
        return allRectifyWorkouts;
    }

    /**
     * 判断日期是不是未来日期
     *
     * @param startDateString 开始日期，字符串
     * @return 未来日期==true
     */
    static boolean isLock(String startDateString, int dayIndexForLog) {


        // The start date is moved forward by dayIndexForLog days to get the date of that day.
        Calendar calendar = getStartCalendar(startDateString);
        //今天
        Calendar calendarToday = Calendar.getInstance();
        //推算内容的日期
        calendar.add(Calendar.DAY_OF_YEAR, dayIndexForLog);

        // Locked only when that date is after now and on a different day of year than today. A
        // start of today gives index 0 unlocked and index 1 (tomorrow) locked.
        if (calendar.get(Calendar.DAY_OF_YEAR) != calendarToday.get(Calendar.DAY_OF_YEAR) && calendar.after(calendarToday)) {
            return true;
        }

        return false;
    }

    /**
     * 计算两个日期相差几天
     *
     * @param startStateString 开始日期
     * @return 两天的差
     */
    static int calculateDifferDay(String startStateString, String endDateString) {

        // Both strings are parsed the same way and passed to CalendarUtil.daysBetween with the
        // start first.
        Calendar calendarStart = Calendar.getInstance();
        Date startData = TimeConvertUtils.convertToDateFromTZString(startStateString);
        calendarStart.setTime(startData);

        Calendar calendarEnd = Calendar.getInstance();
        Date endDate = TimeConvertUtils.convertToDateFromTZString(endDateString);
        calendarEnd.setTime(endDate);
        return CalendarUtil.daysBetween(calendarStart, calendarEnd);
    }

    /**
     * 根据星期几获取中文星期
     *
     * @param dayInWeek 星期几
     * @return 中文星期
     */
    private static String getChineseWeek(final int dayInWeek) {
        String chineseWeek;

        // Maps a Calendar DAY_OF_WEEK constant to its short Chinese weekday; any value outside
        // SUNDAY through SATURDAY gives an empty string.
        switch (dayInWeek) {
            case Calendar.SUNDAY:
                chineseWeek = "周日";
                break;
            case Calendar.MONDAY:
                chineseWeek = "周一";
                break;
            case Calendar.TUESDAY:
                chineseWeek = "周二";
                break;
            case Calendar.WEDNESDAY:
                chineseWeek = "周三";
                break;
            case Calendar.THURSDAY:
                chineseWeek = "周四";
                break;
            case Calendar.FRIDAY:
                chineseWeek = "周五";
                break;
            case Calendar.SATURDAY:
                chineseWeek = "周六";
                break;
            default:
                chineseWeek = "";
                break;
        }
        return chineseWeek;
    }
}
