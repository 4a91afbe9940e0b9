/*
 * Converts between UTC timestamp strings, Date and Calendar objects, epoch millis and second
 * counts, and formats them for display. Parsing goes through toDate or convertToDateFromTZString,
 * and both return null on bad input. Callers of toDate first replace ".000Z" with "Z" and turn a
 * null result into "Unknown". The reused SimpleDateFormat instances are kept one per thread, while
 * the other methods build a new formatter on each call. isModified also reads and writes a stored
 * last-modified value through the provider.
 */
package com.gartetro.keep.domain.utils;

import android.content.Context;
import android.text.TextUtils;

import com.gartetro.keep.data.preference.PreferenceItem;
import com.gartetro.keep.data.preference.provider.TrainDataProvider;
import com.gartetro.keep.domain.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * format date
 */
public class TimeConvertUtils {

    /**
     * Per-thread parser used only by toDate, which sets it to UTC before each parse.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        }
    };

    /**
     * Per-thread display formatter in the default time zone, shared by friendly_time and both
     * getReadableTime overloads.
     */
    private static final ThreadLocal<SimpleDateFormat> normalFormatter = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> yearAndMonthFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy.MM",
                    Locale.getDefault());
        }
    };

    /**
     * UTC时间转换
     */
    public static String getCurrent() {
        // The quoted '.000Z' is literal text, so the milliseconds always read zero and the time is
        // written in UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(curDate);
    }

    /**
     * convert calendar to TZ time string
     */
    public static String convertToTZTimeString(Calendar calendar) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
        Date curDate = calendar.getTime();
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(curDate);
    }

    /**
     * Produces the same output as convertToTZTimeString, including the literal ".000Z" suffix.
     */
    public static String convertToTZTimeStringNotEndWith000(Calendar calendar) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
        Date curDate = calendar.getTime();
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(curDate);
    }

    /**
     * convert TZ time string to date
     */
    public static Date convertToDateFromTZString(String dateString) {
        // Unlike toDate, this pattern requires milliseconds and a trailing Z. Input without them
        // fails, and the method returns null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException ignored) {
        }

        return date;
    }

    /**
     * convert TZ time string to calendar
     */
    public static Calendar convertToCalendarFromTZString(String dateString) {
        Date date = convertToDateFromTZString(dateString);
        if (date == null) {
            return null;
        }

        // The Calendar uses the default time zone but holds the same instant that was parsed as
        // UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    public static Date toDate(String sdate) {
        Date time = null;
        try {
            dateFormater.get().setTimeZone(TimeZone.getTimeZone("UTC"));
            // parse reads from the start of the string and ignores any trailing characters, so the
            // "Z" after the seconds is not needed. A failed parse leaves time null.
            time = dateFormater.get().parse(sdate);
        } catch (ParseException ex) {
        }
        return time;
    }

    public static String friendly_time(String sdate) {
        Date time = toDate(sdate.replace(".000Z", "Z"));

        if (time == null) {
            return "Unknown";
        }

        Date currentDate = new Date();
        // Both times are cut to whole seconds before subtracting. A future time gives a negative
        // diff, which falls into the first branch.
        long lt = time.getTime() / 1000;
        long ct = currentDate.getTime() / 1000;

        long diff = ct - lt;
        // Example: a diff of 150 gives 150 / 60 = 2 minutes, and 7300 gives 2 hours. A diff of
        // 86400 or more shows the formatted date and time instead.
        if (diff < 60) {
            return "刚刚";
        } else if (diff >= 60 && diff < 3600) {
            return (int) (diff / 60) + "分钟前";
        } else if (diff >= 3600 && diff < 86400) {
            return (int) (diff / 3600) + "小时前";
        } else {
            return normalFormatter.get().format(time);
        }

    }

    public static String getReadableTime(long timestamp) {
        return normalFormatter.get().format(new Date(timestamp));
    }

    public static String getReadableTime(String data) {
        Date date = toDate(data.replace(".000Z", "Z"));
        if (date == null) {
            return "Unknown";
        }
        return normalFormatter.get().format(date);
    }

    /**
     * whether the data is modified
     */
    public static boolean isModified(String lastModifiedStr, String sharedPreferenceKey, boolean isPlan, TrainDataProvider provider) {
        PreferenceItem.StringItem provide;
        if (isPlan) {
            provide = provider.getCollectionLastModify();
        } else {
            provide = provider.getWorkoutLastModify();
        }
        // An empty or different stored value counts as modified and is overwritten with
        // lastModifiedStr. A second call with the same string then returns false.
        String lastModifiedTime = provide.get(sharedPreferenceKey);
        boolean result = TextUtils.isEmpty(lastModifiedTime) || !lastModifiedTime.equals(lastModifiedStr);
        if (result) {
            provide.setAndSave(sharedPreferenceKey, lastModifiedStr);
        }
        return result;
    }

    public static String convertSecondTo0000String(long sumSecond, boolean withColon) {

        String minuteString;
        String secondString;
        // Minutes are not capped at 60: 3725 seconds gives 62 and 5, shown as "62:05" with a colon
        // or 62'05" without.
        if (sumSecond / 60 > 9) {
            minuteString = "" + sumSecond / 60;
        } else {
            minuteString = "0" + sumSecond / 60;
        }
        if (sumSecond % 60 > 9) {
            secondString = "" + sumSecond % 60;
        } else {
            secondString = "0" + sumSecond % 60;
        }
        return withColon ? minuteString + ":" + secondString : minuteString + "'" + secondString + "\"";
    }

    public static String convertSecondTo000000String(long sumSecond) {
        String hourString;
        String minuteString;
        String secondString;
        // Example: 3725 seconds gives hours 3725 / 3600 = 1, minutes 62 % 60 = 2 and seconds 5, so
        // "01:02:05".
        if (sumSecond / 60 / 60 > 9) {
            hourString = "" + sumSecond / 60 / 60;
        } else {
            hourString = "0" + sumSecond / 60 / 60;
        }
        if (sumSecond / 60 % 60 > 9) {
            minuteString = "" + sumSecond / 60 % 60;
        } else {
            minuteString = "0" + sumSecond / 60 % 60;
        }
        if ((sumSecond % 60 % 60) > 9) {
            secondString = "" + sumSecond % 60 % 60;
        } else {
            secondString = "0" + sumSecond % 60 % 60;
        }
        return hourString + ":" + minuteString + ":" + secondString;
    }

    /**
     * format as yyyy.MM
     */
    public static String getYearAndMonth(String data) {
        // The year and month are taken in the default time zone from a time parsed as UTC.
        Date date = toDate(data.replace(".000Z", "Z"));
        if (date == null) {
            return "Unknown";
        }
        return yearAndMonthFormater.get().format(date);
    }


    public static String milliseconds2Date(long milliseconds) {
        String result;
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // DateFormat.format accepts a Number and treats it as epoch milliseconds. Any
            // exception yields an empty string.
            result = df.format(milliseconds);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    public static String getBackSlashDate(long milliseconds) {
        String result;
        try {
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            result = df.format(milliseconds);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }


    public static String convertToDateFromLogisticsString(long milliseconds) {
        String result;
        try {
            DateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
            result = df.format(milliseconds);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }



    public static String parserSecond2Hms(String str, Context context) {
        String hms = null;

        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // parseStrToSecond returns 0 for text it cannot parse, which gives 0 followed by the
        // minute text.
        float secondSum = parseStrToSecond(str);
        // Hours wrap at a day, 86400 seconds. Example: "01:30:15" gives 5415 seconds, so hour 1
        // and minute 30. The seconds are dropped.
        int hour = (int) ((secondSum % (1440 * 60)) / (60 * 60));
        int minute = (int) ((secondSum % 3600) / 60);
        // Under one hour, only the minutes are shown.
        if (hour < 1) {
            hms = minute + context.getString(R.string.minute);
        } else {
            hms = hour + context.getString(R.string.hour) + minute + context.getString(R.string.minute);
        }
        return hms;
    }

    public static float parseStrToSecond(String secondStr) {
        if (!TextUtils.isEmpty(secondStr)) {
            try {
                // Expects hours, minutes and seconds separated by two colons. "1:02:03" gives 3600
                // + 120 + 3 = 3723.
                int firstTag = secondStr.indexOf(":");
                int secondTag = secondStr.indexOf(":", firstTag + 1);
                int hour = Integer.parseInt(secondStr.substring(0, firstTag));
                int min = Integer.parseInt(secondStr.substring(firstTag + 1, secondTag));
                int ss = Integer.parseInt(secondStr.substring(secondTag + 1));
                return hour * 60 * 60 + min * 60 + ss;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static int getHourCountFromSecond(long second) {
        return (int) (second / 3600);
    }

    public static int getMinuteCountFromSecond(long second) {
        // Example: 3725 gives 3725 % 3600 = 125, which is 2 minutes. getHourCountFromSecond gives
        // 1 for the same input.
        return (int) (second % 3600 / 60);
    }
}
