/*
 * Static helpers that parse server timestamps as UTC and turn them into Chinese display strings
 * (relative time, month, month/day time), convert between minute:second text and seconds, and keep
 * a last-modified marker in SpWrapper.COMMON. The display methods parse through toDate, which uses
 * a per-thread formatter because SimpleDateFormat instances are not thread-safe. The calendar date
 * and time shown in their output are computed in the device's default time zone.
 */
package com.gartetro.androidtv.utils.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.gartetro.androidtv.utils.file.SpWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class TimeConvertUtils {
	/**
	 * Per-thread parser for second-precision timestamps; toDate sets it to UTC before every parse.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		}
	};

	/**
	 * Date-only formatter that is never given a zone, so it formats in the device's default time
	 * zone.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

    /**
    获取当前时间(UTC时区)
     */
    public static String getCurrentUTCTime(){
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date());
    }

    /**
     * 将"10:12" 转换为秒数
     */
    public static double getSeconds(final String time) {
        // Minutes and seconds, e.g. "10:12" gives 10 * 60 + 12 = 612; input without a colon or
        // with non-numeric parts throws.
        String[] strs = time.split(":");
        return Integer.valueOf(strs[0]) * 60 + Integer.valueOf(strs[1]);
    }
	
	/**
	 * 按UTC时区解析时间字符串
	 */
	private static Date toDate(String sdate) {
		Date date = null;
		try {
			dateFormater.get().setTimeZone(TimeZone.getTimeZone("UTC"));
			// DateFormat.parse(String) need not consume the whole text, so a trailing ".721Z"
			// after the seconds is ignored; unparseable text returns null.
			date = dateFormater.get().parse(sdate);
		} catch (ParseException ex) {
		}
		return date;
	}

	/**
	 * 获取友好的日期和时间
	 */
	public static String friendly_time(String sdate) {
		Date time = toDate(sdate.replace(".000Z", "Z"));
		if (time == null) {
			return "Unknown";
		}
		String ftime = "";
		Calendar cal = Calendar.getInstance();
		
		// 判断是否是同一天
		String curDate = dateFormater2.get().format(cal.getTime());
		String paramDate = dateFormater2.get().format(time);
		if (curDate.equals(paramDate)) {
			// Whole hours elapsed, truncated: 90 minutes gives 1小时前, 5 minutes gives 5分钟前, and
			// under one minute gives 刚刚.
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = (cal.getTimeInMillis() - time.getTime()) / 60000 < 1 ? "刚刚"
						: Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1) + "分钟前";
			else
				ftime = hour + "小时前";
			return ftime;
		}

		// Days are counted as UTC epoch-day numbers, not local dates, so days can be 0 here even
		// though the local dates differed. 1 to 29 days give N天前, 30 or more give the yyyy-MM-dd
		// date, and a negative count leaves the empty string.
		long lt = time.getTime() / 86400000;
		long ct = cal.getTimeInMillis() / 86400000;
		int days = (int) (ct - lt);
		if (days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1)
						+ "分钟前";
			else
				ftime = hour + "小时前";
		} else if (days > 0 && days < 30) {
			ftime = days + "天前";
		} else if (days >= 30) {
			ftime = dateFormater2.get().format(time);
		}
		return ftime;
	}

    /**
     * @param => 2014-10-28T17:51:40.721Z
     * @return 2014 10月
     */
	public static String getMonth(String sdate) {
		Date time = toDate(sdate.replace(".000Z", "Z"));
		if (time == null) {
			return "Unknown";
		}
		String ftime = "";
		Calendar cal = Calendar.getInstance();
        int current_year = cal.get(Calendar.YEAR);
        // current_year must be read before setTime replaces the calendar's time with the parsed
        // one.
        cal.setTime(time);
        if (cal.get(Calendar.YEAR) != current_year) {
            // E.g. October 2014 seen in another year gives "2014 10月"; in the current year it
            // gives just "10月".
            ftime =  cal.get(Calendar.YEAR) + " " + (cal.get(Calendar.MONTH) + 1) + "月";
        } else {
            ftime = cal.get(Calendar.MONTH) + 1 + "月";
        }
        return ftime;
	}

    /**
     * @param => 2014-10-28T17:51:40.721Z
     * @return 10/28  9:07
     */
    public static String getTrainTime(String sdate) {
        Date time = toDate(sdate.replace(".000Z", "Z"));
        if (time == null) {
            return "Unknown";
        }
        Calendar cal = Calendar.getInstance();
        String ftime = "";
        cal.setTime(time);
        int month = cal.get(Calendar.MONTH);
        String mouth_string ;
        // Calendar months are zero-based, so month < 9 covers January to September, which get a
        // leading zero; day and hour stay unpadded, e.g. "10/28  9:07" with two spaces.
        if(month<9){
            mouth_string = "0" + (cal.get(Calendar.MONTH) + 1);
        }
        else{
            mouth_string = "" + (cal.get(Calendar.MONTH) + 1);
        }
        String day_string = "" + cal.get(Calendar.DATE);
        String hasZeroString ;
        if(cal.get(Calendar.MINUTE) <= 9){
            hasZeroString = "0" + cal.get(Calendar.MINUTE);
        }
        else{
            hasZeroString = "" + cal.get(Calendar.MINUTE);
        }
        String hour = "" + cal.get(Calendar.HOUR_OF_DAY) + ":" + hasZeroString;
        ftime = mouth_string + "/" + day_string + "  "+  hour;
        return ftime;
    }


    /**
     * 判断是否需要更新，如果modifytime与上一次的一样，不需要更新
     */
    public static boolean isModified(String lastModifiedStr, String sharedPreferenceKey) {

        // Returns true and stores the new value when nothing is stored yet or the stored value
        // differs; returns false, without writing, only on an exact match.
        boolean needUpdate = true;
        String lastModifiedTime = SpWrapper.COMMON.getValueFromKey(sharedPreferenceKey);
        if (TextUtils.isEmpty(lastModifiedTime)) {
            SpWrapper.COMMON.commonSave(sharedPreferenceKey, lastModifiedStr);
        } else {
            if (lastModifiedTime.equals(lastModifiedStr)) {
                needUpdate = false;
            } else {
                SpWrapper.COMMON.commonSave(sharedPreferenceKey, lastModifiedStr);
            }
        }
        return needUpdate;
    }

    /**
     * 将秒数 换算为 00:00格式的字符串
     */
    public static String convertSecondTo0000String(int sumSecond) {
        String timeString = "";
        // Minutes are not folded into hours: 125 gives "02:05" and 3600 gives "60:00".
        if (sumSecond / 60 > 9) {
            timeString += sumSecond / 60;
        } else {
            timeString += "0" + sumSecond / 60;
        }
        timeString += ":";
        if (sumSecond % 60 > 9) {
            timeString += sumSecond % 60;
        } else {
            timeString += "0" + sumSecond % 60;
        }
        return timeString;
    }

    /**
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    public static Date convertToDateFromTZString(String dateString) {
        Date date = null;
        if (!TextUtils.isEmpty(dateString)) {
            // Requires the millisecond field, unlike toDate; empty input or a parse failure yields
            // null.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = format.parse(dateString);
            } catch (ParseException e) {

            }
        }
        return date;
    }

    public static Date convertToDateFromString(String dateString) {
        Date date = null;
        if (!TextUtils.isEmpty(dateString)) {
            // An eight-digit date is read as midnight UTC, e.g. "20141028"; empty or unparseable
            // input yields null.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = format.parse(dateString);
            } catch (ParseException e) {

            }
        }
        return date;
    }

}
