/*
 * Turns a bootcamp's start-time string and its list of days into what the TV screen shows:
 * rest-day checks, lock flags, day offsets, date labels and empty per-day lists of completed
 * workout ids. Each date method parses the start string into a fresh Calendar and then shifts it
 * by day counts. When the start string cannot be parsed, isLock reports unlocked,
 * calculateDifferDay returns 0 and getDate returns an empty list. The methods are stateless and
 * static, so call order does not matter.
 */
package com.gartetro.androidtv.activity.bootcamp;

import androidx.annotation.Nullable;

import com.gartetro.androidtv.utils.common.CalendarUtil;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BootCampDataHelper {

    /**
     * 判断是否休息日
     *
     * @param data
     * @param currentDay
     * @return true 是休息日，反之不是休息日
     */
    public static boolean isRest(BootCampStaticDataEntity data, int currentDay) {
        // A day counts as a rest day when its workout list is empty by CollectionUtils.isEmpty. An
        // index outside the day list makes List.get throw.
        if (CollectionUtils.isEmpty(data.getBootcamp().getDays().get(currentDay).getWorkouts()))
            return true;
        return false;
    }

    //判断是否解锁
    //最多只能解锁今天
    static boolean isLock(String startTime, int currentDay) {
        //获取开始月日
        Calendar calStart = getStartCalendar(startTime);
        // An unparsable start time leaves every day unlocked.
        if (calStart == null) return false;
        //今天月日
        Calendar calToday = Calendar.getInstance();
        //获取当前日历月日
        calStart.add(Calendar.DAY_OF_YEAR, currentDay);
        // The day is the start date plus currentDay days. It is locked only if it is later than
        // now and does not fall on today's day-of-year. So the target day unlocks for all of
        // today, even when the start time-of-day is later than the current time. With currentDay
        // 2, the day is locked on start+1 and unlocked on start+2.
        return calStart.get(Calendar.DAY_OF_YEAR) != calToday.get(Calendar.DAY_OF_YEAR) && calStart.after(calToday);
    }

    //计算天数差值
    static int calculateDifferDay(String startTime, String nowTime) {
        //获取开始月日
        final Calendar calStart = Calendar.getInstance();
        Date startData = TimeConvertUtils.convertToDateFromTZString(startTime);
        // The start is checked for null, but nowTime is parsed and used without such a check.
        if (startData == null) return 0;
        calStart.setTime(startData);
        //获取当前月日
        final Calendar calCurrent = Calendar.getInstance();
        Date currenData = TimeConvertUtils.convertToDateFromTZString(nowTime);
        calCurrent.setTime(currenData);
        // The sign and rounding of the result come from CalendarUtil.daysBetween. The fragment
        // uses this value directly as an index into the day list.
        return CalendarUtil.daysBetween(calStart, calCurrent);
    }

    //获取所有天数
    static List<String> getDate(String startTime, List<BootCampStaticDataEntity.BootcampEntity
            .DaysEntity> dataInExpandList) {
        List<String> dayList = new ArrayList<String>();
        //获取开始月日
        Calendar calStart = getStartCalendar(startTime);
        // The list gets one label per day entry, beginning at the start date and moving forward
        // one calendar day per entry.
        if (calStart == null) return dayList;
        //今天月日
        Calendar calToday = Calendar.getInstance();
        for (int i = 0; i < dataInExpandList.size(); i++) {
            // Both year and day-of-year must match for a day to be labelled as today.
            if (calStart != null && calStart.get(Calendar.YEAR) == calToday.get
                    (Calendar.YEAR)
                    && calStart.get(Calendar.DAY_OF_YEAR) == calToday.get(Calendar
                    .DAY_OF_YEAR)) {
                // Calendar.MONTH is zero-based, so 1 is added. Month index 2 with day 5 prints as
                // "3.5".
                dayList.add(
                        "今日/" + String.valueOf(calStart.get(Calendar.MONTH) + 1) + "." + calStart
                                .get(Calendar
                                        .DAY_OF_MONTH));
            } else {
                dayList.add(
                        getChineseWeek(calStart.get(Calendar.DAY_OF_WEEK)) + "/" + String
                                .valueOf(calStart
                                        .get(Calendar.MONTH) + 1) + "." + calStart.get(Calendar
                                .DAY_OF_MONTH));
            }
            // The same Calendar is shifted in place, so each pass labels the day after the
            // previous one.
            calStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dayList;
    }

    private static Calendar getStartCalendar(String startTime) {
        Calendar calStart = Calendar.getInstance();
        Date startData = TimeConvertUtils.convertToDateFromTZString(startTime);
        // A null return tells callers the string could not be parsed. Otherwise callers get their
        // own Calendar, which they can change safely.
        if (startData == null) return null;
        calStart.setTime(startData);
        return calStart;
    }

    private static String getChineseWeek(int order) {
        // An order outside Calendar.SUNDAY..SATURDAY falls through every case and yields an empty
        // label.
        String week = "";
        switch (order) {
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
        }
        return week;
    }

    //    获取已完成数据源
    static ArrayList<ArrayList<String>> getCompleteWorkouts(int size,
                                                            @Nullable List<BootCampStaticDataEntity.BootcampEntity
                                                                    .DaysEntity.WorkoutsEntity>
                                                                    workouts) {
        ArrayList<ArrayList<String>> completelist = new ArrayList<ArrayList<String>>();
        // This builds size empty lists, one per day.
        for (int i = 0; i < size; i++) {
            ArrayList<String> day = new ArrayList<>();
            completelist.add(day);
        }
        // A null workouts list leaves all size lists empty. Otherwise workout i's id goes into
        // list i. workouts must not be longer than size, or get(i) throws.
        if (workouts != null) {
            for (int i = 0; i < workouts.size(); i++) {
                completelist.get(i).add(workouts.get(i).getId());
            }
        }
        return completelist;
    }
}
