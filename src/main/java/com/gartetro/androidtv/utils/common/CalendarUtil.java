/*
 * Static helpers that compare Calendar values by local calendar day: a same-day test and a signed
 * count of day boundaries between two instants.
 */
package com.gartetro.androidtv.utils.common;

import java.util.Calendar;

public class CalendarUtil {
    
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
               && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
    
    public static int daysBetween(Calendar today, Calendar next) {
        long zoneOffsettoday = today.getTimeZone().getOffset(today.getTimeInMillis());
        long zoneOffsetnext = today.getTimeZone().getOffset(next.getTimeInMillis());
        
        // Adds each instant's zone offset (both taken from today's zone) to get local wall-clock
        // milliseconds, then divides by 86,400,000 and subtracts the day numbers, so 23:00 to
        // 01:00 the next day gives 1.
        return (int) ((next.getTimeInMillis() + zoneOffsetnext) / (24L * 60L * 60L * 1000L) - (today.getTimeInMillis() + zoneOffsettoday) / (24L * 60L * 60L * 1000L));
    }
    
}
