/*
 * Parses two time-zone formatted date strings into Calendars and returns the day count between
 * them, as computed by CalendarUtil.daysBetween.
 */
package com.gartetro.androidtv.activity.main;

import com.gartetro.androidtv.utils.common.CalendarUtil;
import com.gartetro.androidtv.utils.common.TimeConvertUtils;

import java.util.Calendar;
import java.util.Date;

public class ChangeSpecialPeriodToRestDayHelper {


    public static int calculateDifferDay(String startStateString, String endDateString) {

        Calendar calendarStart = Calendar.getInstance();
        // Each string becomes a Date before it is set on a fresh Calendar, and Calendar.setTime
        // throws NullPointerException if the parser returns null.
        Date startData = TimeConvertUtils.convertToDateFromTZString(startStateString);
        calendarStart.setTime(startData);


        Calendar calendarEnd = Calendar.getInstance();
        Date endDate = TimeConvertUtils.convertToDateFromTZString(endDateString);
        calendarEnd.setTime(endDate);

        return CalendarUtil.daysBetween(calendarStart, calendarEnd);
    }
}
