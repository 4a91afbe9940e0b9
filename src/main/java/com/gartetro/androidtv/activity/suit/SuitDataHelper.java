package com.gartetro.androidtv.activity.suit;

import com.gartetro.androidtv.utils.common.CalendarUtil;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Day arithmetic of a suit, like BootCampDataHelper for a bootcamp: the suit's days are counted
 * from its start date, one a calendar day.
 */
public class SuitDataHelper {

    /**
     * The suit as the screens show it: every day has a first task, so a rest day is a day whose
     * first task has no entries.
     */
    public static SuitDataEntity.SuitEntity getSuit(SuitDataEntity.SuitEntity suit) {
        for (SuitDataEntity.DaysEntity day : suit.getDays()) {
            if (day.getTasks() == null || day.getTasks().isEmpty()) {
                List<SuitDataEntity.TaskEntity> tasks = new ArrayList<>();
                tasks.add(new SuitDataEntity.TaskEntity());
                day.setTasks(tasks);
            }
        }
        return suit;
    }

    /**
     * A day is locked while it lies after today; today and the days before are open.
     */
    public static boolean isLock(String startDate, int day) {
        Calendar calendar = getStartCalendar(startDate);
        Calendar today = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return calendar.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR) && calendar.after(today);
    }

    /**
     * Days from the start to now; negative before the start.
     */
    public static int calculateDifferDay(String startDate, String nowTime) {
        Calendar calStart = getStartCalendar(startDate);
        Calendar calNow = Calendar.getInstance();
        calNow.setTime(TimeConvertUtils.convertToDateFromTZString(nowTime));
        return CalendarUtil.daysBetween(calStart, calNow);
    }

    /**
     * A label for each of the suit's days: "今日/3.5" for today, else the week day, e.g. "周一/3.6".
     */
    public static List<String> getDate(String startDate, int size) {
        List<String> dayList = new ArrayList<>();
        Calendar calendar = getStartCalendar(startDate);
        Calendar today = Calendar.getInstance();
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        for (int i = 0; i < size; i++) {
            String date = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
            boolean isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            dayList.add((isToday ? "今日" : weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]) + "/" + date);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dayList;
    }

    private static Calendar getStartCalendar(String startDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = TimeConvertUtils.convertToDateFromTZString(startDate);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }
}
