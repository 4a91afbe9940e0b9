/*
 * Converts between ISO-style UTC timestamp strings, epoch milliseconds, Date and Calendar values,
 * and builds display strings such as relative ages, clock-style durations and year-month labels.
 * Server strings like 2020-01-02T03:04:05.000Z are read as UTC, either by the millisecond-aware
 * parser or by stripping ".000Z" and passing the rest through toDate. The resulting Date is then
 * rendered in the default zone by one of the formatter fields. Formatters held in ThreadLocal
 * fields are created once per thread and reused, while the other methods build a new
 * SimpleDateFormat on each call. Parse failures are swallowed and surface as null, "Unknown", an
 * empty string, zero or the current time, depending on the method.
 */
package com.gartetro.keep.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.gartetro.keep.common.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeConvertUtils {

    /**
     * A single shared instance, read only by formatTrainingLocalDate, which gives month, day and
     * time in the default zone.
     */
    private static final SimpleDateFormat monthAndDayFormatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance through
     * initialValue. The pattern has no zone or millisecond field, and toDate sets the zone to UTC
     * before every parse.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> normalFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> yearAndMonthFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy.MM", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> yearAndMonthFormatterWithMinus = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> normalTimeFormatter = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
    };

    /**
     * 获取当前时间
     *
     * @return 当前时间
     */
    public static String getCurrent() {
        // The quoted '.000Z' is literal text, so the current milliseconds are dropped and the
        // string always ends in .000Z.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(curDate);
    }

    /**
     * utc转本地时间戳
     *
     * @param dateString 服务端返回的utc时间
     * @return 本地时间戳
     */
    public static long convertToTimestampFromTZString(String dateString) {
        Date date = convertToDateFromTZString(dateString);
        // An unparseable string yields the current time rather than an error, so callers cannot
        // tell a bad input from "now".
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    /**
     * 本地时间转换成TZ的时间串
     *
     * @param calendar 日历
     * @return 转换以后的时间串
     */
    public static String convertToTZTimeString(Calendar calendar) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
        Date curDate = calendar.getTime();
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(curDate);
    }

    /**
     * 本地时间转换成TZ的时间串
     *
     * @param calendar 日历
     * @return 转换以后的时间串
     */
    public static String convertToTZTimeStringNotEndWith000(Calendar calendar) {
        // The pattern and zone match convertToTZTimeString, so both methods return the same string
        // for the same calendar.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
        Date curDate = calendar.getTime();
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(curDate);
    }

    /**
     * 将TZ类型的时间转换成date
     *
     * @param dateString TZ类型的时间
     * @return 转换以后的Date
     */
    public static Date convertToDateFromTZString(String dateString) {
        // 带毫秒的UTC时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The trailing 'Z' is matched as a literal, so without this line the fields would be read
        // in the device zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            // Only the millisecond form parses here; for example "2020-01-02T03:04:05Z" raises
            // ParseException, which gives null.
            date = formatter.parse(dateString);
        } catch (ParseException e) {
        }

        return date;
    }

    /**
     * 将指定格式的字符串转换成data
     *
     * @param dateString   需要转化的声明
     * @param formatString 格式化字符串
     */
    public static Date convertToDateFromString(final String dateString, final
    String formatString) {
        Date date = null;
        try {
            final SimpleDateFormat format = new SimpleDateFormat(formatString, Locale.getDefault());
            date = format.parse(dateString);
        } catch (final ParseException e) {
        }
        return date;
    }

    /**
     * 使用规定格式的字符串，生成calendar
     */
    public static Calendar convertStringToCalendar(final String dateString, final
    String formatString) {
        final SimpleDateFormat format = new SimpleDateFormat(formatString, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time from getInstance rather than
            // becoming null, unlike the one-argument overload.
            calendar.setTime(format.parse(dateString));
        } catch (final ParseException e) {
        }
        return calendar;
    }

    /**
     * 使用默认格式的字符串，生成calendar
     */
    public static Calendar convertStringToCalendar(final String dateString) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar calendar = null;
        try {
            calendar = Calendar.getInstance();
            calendar.setTime(format.parse(dateString));
        } catch (final ParseException e) {
            // Any parse failure returns null, so callers must check before use.
            calendar = null;
        }
        return calendar;
    }

    /**
     * utc转calendar
     */
    public static Calendar convertToCalendarFromTZString(String dateString) {
        Date date = convertToDateFromTZString(dateString);
        final Calendar calendar;
        if (date == null) {
            calendar = null;
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * 将TZ类型的时间转换成date
     *
     * @param date TZ类型的时间
     * @return 转换以后的Date
     */
    public static Date toDate(String date) {
        Date parsedDate = null;
        try {
            // The zone is set on every call; because the instance belongs to this thread, no other
            // thread's parse can change it in between.
            dateFormatter.get().setTimeZone(TimeZone.getTimeZone("UTC"));
            // parse(String) reads only as far as the seconds field and ignores what follows, so a
            // trailing "Z" or a fraction such as ".123Z" still parses.
            parsedDate = dateFormatter.get().parse(date);
        } catch (ParseException e) {
        }
        return parsedDate;
    }

    public static String getFriendlyTime(String sdate) {
        // sdate must not be null, because replace is called on it directly.
        return getTimeString(toDate(sdate.replace(".000Z", "Z")));
    }

    public static String getFriendlyTime(long longTime) {
        return getTimeString(new Date(longTime));
    }

    /**
     * Returns an age relative to the current clock, with thresholds in whole seconds.
     */
    private static String getTimeString(Date time) {
        if (time == null) {
            return "Unknown";
        }
        String ftime;
        Date now = new Date();

        long lt = time.getTime() / 1000;
        long ct = now.getTime() / 1000;
        // Example: a time 150 s ago gives diff 150, shown as 2 minutes; 7300 s gives 2 hours;
        // 90000 s or more falls through to the yyyy/MM/dd HH:mm form.
        long diff = (ct - lt);
        // Negative diffs, meaning times in the future, also land here and read as recent.
        if (diff < 60) {
            ftime = RR.getString(R.string.recently);
            // 一小时前
        } else if (diff >= 60 && diff < 3600) {
            ftime = RR.getString(R.string.minutes_ago, (int) (diff / 60));
            // 24小时前
        } else if (diff >= 3600 && diff < 86400) {
            ftime = RR.getString(R.string.hours_ago, (int) (diff / 3600));
        } else {
            ftime = normalFormatter.get().format(time);
        }

        return ftime;
    }

    public static String getRunTimeString(long timeStamp) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        return dateFormatter.format(new Date(timeStamp));
    }

    public static String getReadableTime(long timestamp) {
        return normalFormatter.get().format(new Date(timestamp));
    }

    public static String getReadableTime(String data) {
        String timeStr = null;
        // Same parse path as getFriendlyTime, but it always shows the absolute date and time in
        // the default zone.
        Date time = toDate(data.replace(".000Z", "Z"));

        if (time == null) {
            return "Unknown";
        }

        timeStr = normalFormatter.get().format(time);
        return timeStr;
    }

    public static String formatTrainingLocalDate(String date) {
        Date time = toDate(date.replace(".000Z", "Z"));

        if (time == null) {
            return "Unknown";
        }

        return monthAndDayFormatter.format(time);
    }

    /**
     * Minutes are not wrapped at 60: 3725 s gives "62:05", or 62'05" when useColon is false.
     */
    public static String convertSecondTo0000String(long sumSecond, boolean useColon) {
        String minuteString;
        if (sumSecond / 60 > 9) {
            minuteString = "" + sumSecond / 60;
        } else {
            minuteString = "0" + sumSecond / 60;
        }
        String secondString;
        if (sumSecond % 60 > 9) {
            secondString = "" + sumSecond % 60;
        } else {
            secondString = "0" + sumSecond % 60;
        }

        return useColon ? minuteString + ":" + secondString : minuteString + "'" + secondString + "\"";
    }

    /**
     * Example: 3725 s gives "01:02:05". Hours are not wrapped at 24, so 360000 s gives
     * "100:00:00". Here % 60 % 60 equals % 60.
     */
    public static String convertSecondTo000000String(long sumSecond) {
        String hourString;
        if (sumSecond / 60 / 60 > 9) {
            hourString = "" + sumSecond / 60 / 60;
        } else {
            hourString = "0" + sumSecond / 60 / 60;
        }
        String minuteString;
        if (sumSecond / 60 % 60 > 9) {
            minuteString = "" + sumSecond / 60 % 60;
        } else {
            minuteString = "0" + sumSecond / 60 % 60;
        }
        String secondString;
        if (sumSecond % 60 % 60 > 9) {
            secondString = "" + sumSecond % 60 % 60;
        } else {
            secondString = "0" + sumSecond % 60 % 60;
        }
        return hourString + ":" + minuteString + ":" + secondString;
    }


    public static String getYearAndMonth(String data) {
        String timeStr = null;
        Date time = toDate(data.replace(".000Z", "Z"));

        if (time == null) {
            return "Unknown";
        }

        timeStr = yearAndMonthFormatter.get().format(time);
        return timeStr;
    }

    public static String milliseconds2Date(long milliseconds) {
        String res = "";

        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so
            // the long is formatted directly in the default zone.
            res = df.format(milliseconds);
        } catch (Exception e) {
        }

        return res;
    }

    public static int timestampToYear(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        return calendar.get(Calendar.YEAR);
    }

    public static String getBackSlashDate(long milliseconds) {
        String res = "";

        try {
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            res = df.format(milliseconds);
        } catch (Exception e) {
        }

        return res;
    }


    /**
     * 物流信息中的时间显示
     *
     * @param milliseconds 时间戳
     */
    public static String convertToDateFromLogisticsString(long milliseconds) {
        String res = "";

        try {
            // The pattern comes from the resource R.string.date_format_strings. An invalid pattern
            // throws IllegalArgumentException, which is caught, and an empty string is returned.
            DateFormat df = new SimpleDateFormat(RR.getString(R.string.date_format_strings), Locale.getDefault());
            res = df.format(milliseconds);
        } catch (Exception e) {
        }

        return res;
    }

    public static String convertToDateWithSlash(long milliseconds) {
        String res = "";

        try {
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            res = df.format(milliseconds);
        } catch (Exception e) {
        }

        return res;
    }

    public static String convertToDateWithNoneSplash(long milliseconds) {
        String res = "";

        try {
            DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            res = df.format(milliseconds);
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * Returns null for null or empty text. Seconds are dropped and whole days are removed by the %
     * 86400 step.
     */
    public static String parserSecond2Hms(String text, Context context) {
        if (!TextUtils.isEmpty(text)) {
            float targetSecond = parseStrToSecond(text);
            // Example: "25:30:45" parses to 91845 s, giving hour 1 and min 30, shown as one hour
            // and thirty minutes with the localized unit strings.
            int hour = (int) ((targetSecond % 86400) / 3600);
            int min = (int) ((targetSecond % 3600) / 60);
            if (hour < 1) {
                return min + context.getString(R.string.minute);
            } else {
                return hour + context.getString(R.string.hour) + min + context.getString(R.string.minute);
            }
        }
        return null;
    }

    /**
     * Expects text of the form h:m:s with two colons; for example "01:02:03" gives 3723. A
     * non-numeric part, such as "1:2:3:4" where "3:4" fails, is caught and gives 0.
     */
    public static float parseStrToSecond(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                int firstTag = text.indexOf(":");
                int secondTag = text.indexOf(":", firstTag + 1);

                int hour = Integer.parseInt(text.substring(0, firstTag));
                int min = Integer.parseInt(text.substring(firstTag + 1, secondTag));
                int ss = Integer.parseInt(text.substring(secondTag + 1));
                return hour * 60 * 60 + min * 60 + ss;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static int getHourCountFromSecond(long seconds) {
        // Example: 3725 s gives 1 here and 2 from getMinuteCountFromSecond, the remainder after
        // whole hours.
        return (int) (seconds / 3600);
    }

    public static int getMinuteCountFromSecond(long seconds) {
        return (int) (seconds % 3600 / 60);
    }

    //获得本周的第一天，周一
    public static Date getFirstDayOfWeek(Date date) {

        Calendar c = new GregorianCalendar();
        // The first day must be set before DAY_OF_WEEK, so that a Sunday moves back to the
        // preceding Monday rather than forward. The time of day is kept.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // Monday
        return c.getTime();
    }

    //获得本周的最后一天，周日
    public static Date getLastDayOfWeek(Date date) {
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        // MONDAY + 6 is 8, outside the SUNDAY..SATURDAY range. The lenient default calendar counts
        // it as six days after the week's Monday, so the result is that week's Sunday at the same
        // time of day.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // Sunday
        return c.getTime();
    }

    public static int getDefaultTimeZoneRawOffset() {
        // Milliseconds east of UTC, not counting daylight saving time.
        return TimeZone.getDefault().getRawOffset();
    }

    public static int second2Minute(int second) {
        // Any value below 60, including zero and negatives, reports one minute.
        if (second < 60) {
            return 1;
        }

        // Rounds half up: 89 s gives 1 and 90 s gives 2.
        return Math.round(second / 60.0f);
    }

    public static String convertToBirthdayStringWithNoTime(String dateString) {
        String res;

        if (TextUtils.isEmpty(dateString)) {
            return "";
        }

        // Any date starting with year 1900 is treated as unset and gives an empty string.
        if (dateString.startsWith("1900")) {
            return "";
        }

        Date time = toDate(dateString.replace(".000Z", "Z"));

        if (time == null) {
            res = "";
        } else {
            // Only year and month are output, for example "1990-05", in the default zone.
            res = yearAndMonthFormatterWithMinus.get().format(time);
        }

        return res;
    }

    /**
     * 把calendar的时分秒设置为0.
     */
    public static void setToStartOfDay(final Calendar calendar) {
        // Changes the given calendar in place. Midnight is taken in that calendar's own zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 根据时间戳生成对应的日历.
     *
     * @param timestamp 时间戳.
     * @return 日历.
     */
    public static Calendar timestampToCalendar(final long timestamp) {
        final Date date = new Date(timestamp);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 获取今天零点的时间戳.
     *
     * @return 零点时间戳.
     */
    public static long getStartOfTodayTimestamp() {
        final Calendar startOfToday = Calendar.getInstance();
        setToStartOfDay(startOfToday);
        return startOfToday.getTimeInMillis();
    }

    public static boolean isLastDayInYear(Calendar calendar) {
        // Calendar.MONTH is zero-based, so the DECEMBER constant must be used rather than 12. DATE
        // is the day of the month.
        return calendar.get(Calendar.MONTH) == Calendar.DECEMBER && calendar
                .get(Calendar.DATE) == 31;
    }

    public static String getNormalTimeString(String sdate) {
        Date date = toDate(sdate.replace(".000Z", "Z"));
        if (date == null) {
            return "Unknown";
        }
        // Only hour and minute are shown, in the default zone, so the date part of the input is
        // lost.
        return normalTimeFormatter.get().format(date);
    }

    /**
     * 当前的时区
     */
    public static String getTimeZone() {
        String timeZone = TimeZone.getDefault().getID();
        // An ID of "GMT" or an empty ID is replaced with a fixed region ID.
        if ("GMT".equals(timeZone) || TextUtils.isEmpty(timeZone)) {
            timeZone = "Asia/Shanghai";
        }
        return timeZone;
    }

}
