/*
 * Turns raw numbers and strings into display text for prices, durations, paces, speeds, distances,
 * altitudes, phone numbers, byte sizes, counts and yyyy-MM-dd dates through static methods of a
 * class that cannot be instantiated. Most decimal output is first truncated toward negative
 * infinity by formatToCutDouble and then padded by a DecimalFormat pattern, so a value is never
 * rounded up for display. Methods that take a default value compare their result against the
 * formatted zero and return the default when they match. One shared date formatter is locked
 * around every use.
 */
package com.gartetro.keep.common.utils;

import android.text.TextUtils;

import com.gartetro.keep.common.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * 字符串格式为 xxx~xxx  xxx为整数型
     *
     * @param priceStr 原始价格区间
     * @return 格式化后的价格区间
     */
    public static String formatInterval(String priceStr) {
        // Each "~"-separated part is converted separately by formatPoints and rejoined with "~",
        // so "1999~5000" gives "19~50". Null or empty input yields "", and because String.split
        // drops trailing empty parts, "100~" gives just "1".
        String newPriceStr = "";
        if (!TextUtils.isEmpty(priceStr)) {
            String[] strings = priceStr.split("~");
            for (int i = 0; i < strings.length; i++) {
                if (i == strings.length - 1) {
                    newPriceStr += formatPoints(strings[i]);
                } else {
                    newPriceStr += formatPoints(strings[i]) + "~";
                }
            }
        }
        return newPriceStr;
    }

    /**
     * 将整数金额除以100后格式化为保留两位小数的字符串
     *
     * @param priceStr 整数金额
     */
    public static String formatDecimal(String priceStr) {
        // A null or non-integer string counts as 0 and ends as "0.00"; "12345" becomes 123.45 and
        // "5" becomes 0.05.
        double amountOfMoney = NumberUtils.convertToInt(priceStr, 0) / 100.0;
        String moneyStr;
        try {
            DecimalFormat moneyFormat = new DecimalFormat("#.00");
            moneyStr = moneyFormat.format(amountOfMoney);
            // "#.00" 不输出整数部分的0，小于1时手动补零
            if (amountOfMoney < 1) {
                moneyStr = 0 + moneyStr;
            }
        } catch (IllegalArgumentException e) {
            moneyStr = "0.00";
        }
        return moneyStr;
    }

    /**
     * 格式化时间，将单位为秒的数字格式化成 HH:mm:ss 格式
     *
     * @param durationInSeconds 时长，单位：秒
     * @return HH:mm:ss 格式
     */
    public static String formatDuration(long durationInSeconds, String defaultValue) {
        // Zero and negative durations return defaultValue unchanged, and hours are not wrapped at
        // 24: 3725 gives "01:02:05" and 90000 gives "25:00:00". The fixed locale keeps the digits
        // independent of the device locale.
        if (durationInSeconds > 0) {
            long hour = durationInSeconds / 3600;
            long torso = durationInSeconds % 3600;
            int minute = (int) (torso / 60);
            int second = (int) (torso - minute * 60);
            defaultValue = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return defaultValue;
    }

    /**
     * 格式化时间，将单位为秒的数字格式化成 HH:mm:ss 格式
     *
     * @param durationInSeconds 时长，单位：秒
     * @return HH:mm:ss 格式
     */
    public static String formatDuration(long durationInSeconds) {
        return formatDuration(durationInSeconds, "00:00:00");
    }

    /**
     * 按 duration_format 资源格式化时长（时、分、秒）
     *
     * @param durationInSeconds 时长，单位：秒
     */
    public static String formatShareDuration(long durationInSeconds) {
        // Non-positive input is not checked here. The three numbers go to the duration_format
        // string resource, whose text decides the layout; 3725 passes 1, 2 and 5.
        long hour = durationInSeconds / 3600;
        long torso = durationInSeconds % 3600;
        int minute = (int) (torso / 60);
        int second = (int) (durationInSeconds - hour * 3600 - minute * 60);
        return RR.getString(R.string.duration_format, hour, minute, second);
    }

    /**
     * 格式化配速，将单位为秒的数字格式化成 ‘mm’ss’’ 格式
     *
     * @param speedInSeconds 配速，单位：秒
     * @return mm'ss'' 格式
     */
    public static String formatPace(int speedInSeconds, String defaultZeroValue) {
        String pace;
        // Only exactly 0 maps to the default, and minutes are not capped: 325 gives "05'25''" and
        // 3700 gives "61'40''".
        if (speedInSeconds != 0) {
            int minutes = speedInSeconds / 60;
            int seconds = speedInSeconds % 60;
            pace = String.format(Locale.CHINA, "%02d'%02d''", minutes, seconds);
        } else {
            pace = defaultZeroValue;
        }
        return pace;
    }

    /**
     * 格式化配速，将单位为秒的数字格式化成 ‘mm’ss’’ 格式
     *
     * @param speedInSeconds 配速，单位：秒
     * @return mm'ss'' 格式
     */
    public static String formatPace(int speedInSeconds) {
        return formatPace(speedInSeconds, "--");
    }

    /**
     * 格式化速度，仅保留小数点后1位后，不足的补零
     *
     * @param speed            速度
     * @param defaultZeroValue 数值为0时的默认值
     * @return 格式化后的速度
     */
    public static String formatSpeed(double speed, String defaultZeroValue) {
        // The speed is truncated, not rounded, to one decimal, so 12.39 gives "12.3". Comparing
        // against the formatted zero instead of a literal keeps the check right for any decimal
        // separator of the default locale, and every speed from 0 up to just under 0.1 gets the
        // default. NaN or infinity formats to "" and is returned as is.
        String result = formatToCutString(1, speed);
        if (result.equals(formatToCutString(1, 0d))) {
            result = defaultZeroValue;
        }
        return result;
    }

    /**
     * 格式化速度，仅保留小数点后1位后，不足的补零
     *
     * @param speed 速度
     * @return 格式化后的速度
     */
    public static String formatSpeed(double speed) {
        return formatSpeed(speed, "0.0");
    }

    /**
     * 格式化骑行距离，小于10km保留2位小数，否则保留1位小数
     *
     * @param distance         单位：km
     * @param defaultZeroValue 当距离小于0.01km时显示的内容
     * @return 距离文字形式
     */
    public static String formatCycleDistance(double distance, String defaultZeroValue) {
        if (Double.isNaN(distance)) {
            return defaultZeroValue;
        }
        if (Double.isInfinite(distance)) {
            return defaultZeroValue;
        }
        if (distance <= 0) {
            return defaultZeroValue;
        }
        // Below 10 km two truncated decimals are kept, so 9.876 gives "9.87", while a positive
        // value under 0.01 such as 0.004 truncates to the formatted zero and leaves the default.
        // From 10 km on one decimal is kept, so 12.34 gives "12.3".
        if (distance < 10) {
            String temp = formatToCutString(2, distance);
            if (!temp.equals(formatToCutString(2, 0d))) {
                defaultZeroValue = temp;
            }
        } else {
            defaultZeroValue = formatToCutString(1, distance);
        }
        return defaultZeroValue;
    }

    /**
     * 格式化骑行距离，小于10km保留2位小数，否则保留1位小数
     *
     * @param distance 单位：km
     * @return 距离文字形式
     */
    public static String formatCycleDistance(double distance) {
        return formatCycleDistance(distance, "0.00");
    }

    /**
     * 格式化距离，保留1位小数
     *
     * @param distance         单位：km
     * @param defaultZeroValue 当距离小于0.1km时显示的内容
     * @return 距离文字形式
     */
    public static String formatTrainingCycleDistance(double distance, String defaultZeroValue) {
        if (Double.isNaN(distance)) {
            return defaultZeroValue;
        }
        if (Double.isInfinite(distance)) {
            return defaultZeroValue;
        }
        if (distance <= 0) {
            return defaultZeroValue;
        }
        // One truncated decimal: 3.98 gives "3.9", while a value under 0.1 such as 0.05 becomes
        // the formatted zero and falls back to the default.
        String temp = formatToCutString(1, distance);
        if (!temp.equals(formatToCutString(1, 0d))) {
            defaultZeroValue = temp;
        }
        return defaultZeroValue;
    }

    /**
     * 格式化距离，仅保留小数点后2位后，不足的补零
     *
     * @param distance 单位：km
     * @return 距离文字形式
     */
    public static String formatRunDistance(double distance, String defaultZeroValue) {
        // With no NaN or infinity checks here, such input formats to "", which differs from the
        // formatted zero, so "" is returned rather than the default. Negative values are kept and
        // floored, so -0.005 gives "-0.01".
        String result = formatToCutString(2, distance);
        if (result.equals(formatToCutString(2, 0d))) {
            result = defaultZeroValue;
        }
        return result;
    }

    /**
     * 格式化距离，仅保留小数点后2位后，不足的补零
     *
     * @param distance 单位：km
     * @return 距离文字形式
     */
    public static String formatRunDistance(double distance) {
        return formatRunDistance(distance, "0.00");
    }

    public static String formatDistance(boolean isBike, double distance) {
        return isBike ? formatCycleDistance(distance) : formatRunDistance(distance);
    }

    public static String formatAllRunSumDistance(double distance) {
        // The value is truncated to two decimals before the grouping pattern applies, so 12345.678
        // gives "12,345.67". NaN or infinity makes the BigDecimal constructor in formatToCutDouble
        // throw NumberFormatException.
        DecimalFormat formatter = new DecimalFormat(",##0.00");
        return formatter.format(formatToCutDouble(2, distance));
    }

    public static String formatAltitude(double altitude) {
        return formatAltitude(altitude, "0");
    }

    public static String formatAltitude(double altitude, String defaultZeroValue) {
        if (Double.isNaN(altitude)) {
            return defaultZeroValue;
        }
        if (Double.isInfinite(altitude)) {
            return defaultZeroValue;
        }
        if (altitude <= 0) {
            return defaultZeroValue;
        }
        String temp = FormatUtils.formatToCutString(1, altitude);
        if (!temp.equals(formatToCutString(1, 0d))) {
            defaultZeroValue = temp;
        }
        return defaultZeroValue;
    }

    /**
     * 向下取整保留2位小数，如[0.09,0.10)显示为0.09
     */
    public static String formatCalibrateString(double numToTake) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(numToTake);
    }

    /**
     * 截取
     *
     * @param scale       保留几位小数
     * @param numberToCut 要截取的数字
     */
    public static String formatToCutString(int scale, float numberToCut) {
        // A negative scale returns the plain String.valueOf text. Scale 0 casts to int, which
        // truncates toward zero (-1.7f gives "-1"), unlike the floor used for positive scales.
        String result;
        if (Double.isNaN(numberToCut)) {
            return "";
        }
        if (Double.isInfinite(numberToCut)) {
            return "";
        }
        if (scale < 0) {
            result = String.valueOf(numberToCut);
        } else if (scale == 0) {
            result = String.valueOf((int) numberToCut);
        } else {
            // The pattern has exactly scale zeros after the point; scale 2 builds "0.00", so 1.5
            // is padded to "1.50", and the leading 0 keeps 0.5 from printing as ".5".
            String pattern = "0.";
            for (int i = 0; i < scale; i++) {
                pattern = pattern + "0";
            }
            DecimalFormat formatter = new DecimalFormat(pattern);
            // Truncating first leaves DecimalFormat nothing to round; its default half-even mode
            // would otherwise turn 1.99 at scale 1 into "2.0" instead of "1.9".
            result = formatter.format(formatToCutDouble(scale, numberToCut));
        }
        return result;
    }

    public static String formatToCutString(int scale, double numberToCut) {
        String result;
        if (Double.isNaN(numberToCut)) {
            return "";
        }
        if (Double.isInfinite(numberToCut)) {
            return "";
        }
        if (scale < 0) {
            result = String.valueOf(numberToCut);
        } else if (scale == 0) {
            result = String.valueOf((int) numberToCut);
        } else {
            String pattern = "0.";
            for (int i = 0; i < scale; i++) {
                pattern = pattern + "0";
            }
            DecimalFormat formatter = new DecimalFormat(pattern);
            result = formatter.format(formatToCutDouble(scale, numberToCut));
        }
        return result;
    }

    /**
     * 用以格式化中国地区的手机号，不包含 +
     *
     */
    public static String formatChinaPhoneNumberWithoutPlus(String areaCode, String phoneNumber) {
        // Only area code "86" is reformatted; other codes, null or empty numbers and numbers of up
        // to three characters come back unchanged. Four to seven characters split after the third
        // ("1381234" gives "138 1234"), and longer ones split after the third and seventh
        // ("13812345678" gives "138 1234 5678").
        if ("86".equals(areaCode)) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (phoneNumber.length() > 3) {
                    if (phoneNumber.length() <= 7) {
                        phoneNumber = TextUtils.join(" ", Arrays.asList(phoneNumber.substring(0, 3), phoneNumber.substring(3)));
                    } else {
                        phoneNumber = TextUtils.join(" ", Arrays.asList(phoneNumber.substring(0, 3),
                                phoneNumber.substring(3, 7), phoneNumber.substring(7)));
                    }
                }
            }
        }
        return phoneNumber;
    }

    /**
     * 格式化手机号，包含 + 和区号
     *
     */
    public static String formatPhoneNumberWithPlus(String areaCode, String formattedPhoneNumber) {
        return "+" + areaCode + " " + FormatUtils.formatChinaPhoneNumberWithoutPlus(areaCode, formattedPhoneNumber);
    }

    private static double formatToCutDouble(int scale, double numberToCut) {
        // String.valueOf gives the shortest decimal text of the double, so the BigDecimal holds
        // 0.29 itself and not its binary value just below 0.29, which would floor to 0.28.
        // ROUND_FLOOR then cuts toward negative infinity, so -1.234 at scale 2 becomes -1.24.
        BigDecimal bd = new BigDecimal(String.valueOf(numberToCut));
        bd = bd.setScale(scale, BigDecimal.ROUND_FLOOR);
        return bd.doubleValue();
    }

    private static double formatToCutDouble(int scale, float numberToCut) {
        // The float is turned into text without first widening it to double, so its own short form
        // is used: 2.35f stays 2.35 and floors to 2.3 at scale 1.
        BigDecimal bd = new BigDecimal(String.valueOf(numberToCut));
        bd = bd.setScale(scale, BigDecimal.ROUND_FLOOR);
        return bd.doubleValue();
    }

    public static String formatSize(long size) {
        // The thresholds are powers of 1024, and "#.00" always prints two decimals, so 512 gives
        // "512.00B" and 1536 gives "1.50K". Zero alone gives "0 M".
        DecimalFormat df = new DecimalFormat("#.00");
        return size == 0 ? "0 M"
                : size < 1024 ? df.format((double) size) + "B"
                : size < 1048576 ? df.format(size / 1024.0) + "K"
                : size < 1073741824 ? df.format(size / 1048576.0) + "M"
                : df.format(size / 1073741824.0) + "G";
    }

    /**
     * SimpleDateFormat keeps mutable state while parsing and formatting, so every use of this
     * shared instance below synchronizes on it.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());

    /**
     * Returns null when the text does not parse. Otherwise the calendar holds midnight of that
     * date in the default time zone, because the pattern has no time part.
     */
    public static Calendar stringToCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date originalDate;
            synchronized (DATE_FORMAT) {
                originalDate = DATE_FORMAT.parse(date);
            }
            calendar.setTime(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
            calendar = null;
        }
        return calendar;
    }

    /**
     * Calendar --> String
     */
    public static String calendarToString(Calendar calendar) {
        Date date = calendar.getTime();
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(date);
        }
    }

    /**
     * Return today
     */
    public static String currentDay() {
        Calendar calendar = Calendar.getInstance();
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(calendar.getTime());
        }
    }

    public static String currentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    public static String replaceAllLineSeparator(String originalStr) {
        if (TextUtils.isEmpty(originalStr)) {
            return "";
        }
        // The regex matches a literal backslash followed by n, so each two-character escape "\n"
        // in the text becomes the system line separator, while real newlines stay as they are.
        return originalStr.replaceAll("\\\\n", getLineSeparator());
    }

    private static String getLineSeparator() {
        return System.getProperty("line.separator");
    }

    private static final DecimalFormat DF_WITH_1_OPTIONAL_DECIMAL_PLACE = new DecimalFormat(",##0.#");

    public static String formatCountWithUnit(double count) {
        String result;
        // Counts from 100,000 up to 10,000,000 are shown in thousands and larger ones in millions,
        // with at most one half-even decimal: 123456 gives "123.5k" and 25000000 gives "25m".
        // Smaller counts are only grouped, so 99999 gives "99,999", and negative counts always
        // take this last branch.
        if (count >= 1e5 && count < 1e7) {
            result = DF_WITH_1_OPTIONAL_DECIMAL_PLACE.format(count / 1e3);
            result += "k";
        } else if (count >= 1e7) {
            result = DF_WITH_1_OPTIONAL_DECIMAL_PLACE.format(count / 1e6);
            result += "m";
        } else {
            result = DF_WITH_1_OPTIONAL_DECIMAL_PLACE.format(count);
        }
        return result;
    }

    public static String formatNumberWithComma(int detail) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
        return decimalFormat.format(detail);
    }

    private static String formatPoints(String priceStr) {
        // Integer division truncates toward zero, so 1999 gives "19" and -150 gives "-1"; text
        // that is not an integer counts as 0.
        return "" + (NumberUtils.convertToInt(priceStr, 0) / 100);
    }
}
