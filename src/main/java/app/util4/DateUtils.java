/*
 * Formats and parses dates with per-thread SimpleDateFormat instances and computes durations, ages
 * and a time zone ID. Each pattern lives in its own ThreadLocal, so callers on different threads
 * never share a formatter. Some formatters are public and hold a mutable time zone, so the methods
 * that depend on a zone set it before every use.
 */
package app.util4;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * SimpleDateFormat keeps parse state, so each thread gets its own instance through
     * initialValue. All patterns use the default locale.
     */
    public static final ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> chineseDateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss", Locale.getDefault());
        }
    };

    public static final ThreadLocal<SimpleDateFormat> utcFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            // Milliseconds are written as the literal ".000Z", so any sub-second part is dropped.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> utcMillisFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> chineseMonthDayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm", Locale.getDefault());
        }
    };

    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    };

    public static final ThreadLocal<SimpleDateFormat> isoFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> compactDayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> slashDayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dotMonthFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy.MM", Locale.getDefault());
        }
    };

    public static final ThreadLocal<SimpleDateFormat> monthFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        }
    };

    public static final ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dayOfMonthFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("dd", Locale.getDefault());
        }
    };

    /**
     * 将多少秒数时长变成一个时:分:秒
     */
    public static String formatDuration(long stepSeconds) {
        // Example: 3725 seconds gives h=1, m=2, s=5, so the result is "01:02:05". Hours are not
        // capped, so 360000 seconds gives "100:00:00".
        long h = (stepSeconds / 60) / 60;
        String heStr = (h > 9 ? "" : "0") + h;
        long m = (stepSeconds / 60) % 60;
        String mStr = (m > 9 ? "" : "0") + m;
        long s = (stepSeconds % 60) % 60;
        String sStr = (s > 9 ? "" : "0") + s;
        return heStr + ":" + mStr + ":" + sStr;
    }

    public static String formatDate(String date) {
        // A value starting with "1900" is treated as a placeholder and yields an empty string, the
        // same as empty input.
        if (TextUtils.isEmpty(date) || date.startsWith("1900")) {
            return "";
        }
        // The pattern has no zone field and parse ignores trailing text, so the "Z" left after the
        // replace is skipped. The UTC time is then printed as a day in the formatter's zone, so a
        // late-evening UTC time can fall on the next day east of UTC.
        Date formatDate = parseIsoUtc(date.replace(".000Z", "Z"));
        if (formatDate == null) {
            return "";
        }
        return dayFormat.get().format(formatDate);
    }

    /**
     * 用户出生年月，计算现在的年龄
     * @param refTime 当前时间
     */
    public static int getAge(String birthday, long refTime) {
        try {
            // The birthday has only year and month, so it parses to the first day of that month.
            // Unparseable text yields age 0.
            Date birthdayDate = monthFormat.get().parse(birthday);
            return computeAge(birthdayDate, refTime);
        } catch (ParseException ignore) {
            return 0;
        }
    }

    public static int computeAge(Date birth, long time) {
        // A reference time of 0 and a birth after the reference time both yield 0.
        if (time == 0) return 0;
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(time));
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTime(birth);

        if (now.before(dateOfBirth)) {
            return 0;
        }
        // Example: born in March of year Y, reference in February of Y+30. The year difference is
        // 30, but adding 30 years gives March of Y+30, which is after now, so the age is 29.
        int age = now.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        dateOfBirth.add(Calendar.YEAR, age);
        if (dateOfBirth.after(now)) {
            age = age - 1;
        }

        return age;
    }

    public static String getUtcNow() {
        Date d = new Date(System.currentTimeMillis());
        // utcFormat is public and per-thread, so its zone is forced to UTC here on every call.
        utcFormat.get().setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.get().format(d);
    }

    public static String formatMinute(long timeStamp) {
        return minuteFormat.get().format(new Date(timeStamp));
    }

    public static String getTimeZoneId() {
        String timeZone = TimeZone.getDefault().getID();
        if ("GMT".equals(timeZone) || TextUtils.isEmpty(timeZone)) {
            // A default zone ID of "GMT" or an empty ID is replaced by a fixed region ID.
            timeZone = "Asia/Shanghai";
        }
        return timeZone;
    }

    public static String formatDateTime(long timestamp) {
        try {
            // The shared formatter's zone is reset to the device default on each call, so output
            // is in local time. Any formatting failure yields "".
            dateTimeFormat.get().setTimeZone(TimeZone.getDefault());
            return dateTimeFormat.get().format(timestamp);
        } catch (Exception ignore) {
            return "";
        }
    }

    public static long parseDateTime(String dateTime) {
        try {
            dateTimeFormat.get().setTimeZone(TimeZone.getDefault());
            // A parse failure or any other exception yields 0.
            return dateTimeFormat.get().parse(dateTime).getTime();
        } catch (Exception ignore) {
            return 0L;
        }
    }


    public static Calendar toCalendar(long timestamp) {
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Date parseIsoUtc(String date) {
        try {
            // The text is read as UTC. Anything after the seconds is ignored by parse, and a parse
            // failure returns null.
            isoFormat.get().setTimeZone(TimeZone.getTimeZone("UTC"));
            return isoFormat.get().parse(date);
        } catch (ParseException ignore) {
            return null;
        }
    }
}
