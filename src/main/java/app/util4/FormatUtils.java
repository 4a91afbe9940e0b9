/*
 * Turns prices, fen amounts, counts, durations and paces into display strings. Prices go through
 * formatDecimal, which rounds half-up on the decimal text of the double before applying a
 * fixed-digit DecimalFormat. isZeroPrice compares against that same output for 0, so results that
 * round to zero fall back to a default text. Fen lists are "~"-separated and converted item by
 * item. The static formatters and regex matchers are shared by all callers and reset before each
 * use.
 */
package app.util4;

import android.text.TextUtils;

import com.gartetro.keep.common.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final DecimalFormat decimalFormat = new DecimalFormat(",##0.#");
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("##0.#");
    private static final DecimalFormat noDecimalFormat = new DecimalFormat("#.00");
    private static final DecimalFormat fixedDecimalFormat = new DecimalFormat("0.00");
    /**
     * Anchored at the end, this matches every trailing zero, while trailingDotMatcher then removes
     * a dot left at the end.
     */
    public static final Matcher trailingZeroMatcher = Pattern.compile("0+?$").matcher("");
    public static final Matcher trailingDotMatcher = Pattern.compile("[.]$").matcher("");

    public static String currentTimeString() {
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
    }


    public static String formatPrice(double price) {
        return formatPriceOrDefault(price, "0.00");
    }

    public static String formatPriceOrDefault(double price, String defaultText) {
        // NaN, infinite, zero and negative prices all return defaultText.
        if (Double.isNaN(price) || Double.isInfinite(price) || price <= 0) {
            return defaultText;
        }

        String s;
        // Prices below 10 get two decimals and larger ones get one: 3.456 gives "3.46" and 12.34
        // gives "12.3". A small value such as 0.004 formats as "0.00" and returns defaultText.
        if (price < 10) {
            s = formatDecimal(2, price);
            if (isZeroPrice(s)) {
                return defaultText;
            }
        } else {
            s = formatDecimal(1, price);
        }
        return s;
    }

    public static String fenToYuan(String input) {
        // Input is in fen (hundredths). Unparseable input counts as 0, so "1234" gives "12.34" and
        // "abc" gives "0.00".
        double d = (double) NumberParser.parseInt(input, 0) / 100;
        String result;
        try {
            result = String.format("%.2f", d);
        } catch (IllegalArgumentException e) {
            result = "0.00";
        }
        return result;
    }

    public static String formatPriceOptional(boolean simplify, double price) {
        if (simplify) {
            return formatPrice(price);
        }
        return formatPriceFixed(price);
    }


    public static String formatDurationHms(long duration) {
        return formatDurationOr(duration, "00:00:00");
    }

    public static String formatDurationOr(long duration, String defaultText) {
        if (duration <= 0) {
            return defaultText;
        }
        String result;
        // Example: 3725 gives 1 hour, 2 minutes and 5 seconds, "01:02:05". Hours wider than two
        // digits are printed in full.
        long hours = duration / 3600;
        int mins = (int) ((duration % 3600) / 60);
        int secs = (int) (duration - (hours * 3600) - (mins * 60));
        result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, mins, secs);
        return result;
    }

    public static String formatMinutesSeconds(long duration) {
        // Minutes are not wrapped at 60: 125 gives "02:05" and 3725 gives "62:05".
        int mins = (int) (duration / 60);
        int secs = (int) (duration - (mins * 60));
        return String.format(Locale.CHINA, "%02d:%02d", mins, secs);
    }

    public static String fenListToYuan(String input) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(input)) {
            // split drops trailing empty items. Each item is truncated to whole yuan, so
            // "1234~5600" gives "12~56"; the Trimmed variant gives "12.34~56" and the Fixed
            // variant gives "12.34~56.00".
            String[] fens = input.split("~");
            for (int i = 0; i < fens.length; i++) {
                if (i == fens.length - 1) {
                    result.append(fenStringToYuan(fens[i]));
                } else {
                    result.append(fenStringToYuan(fens[i])).append("~");
                }
            }
        }
        return result.toString();
    }

    public static String fenListToYuanTrimmed(String input) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(input)) {
            String[] fens = input.split("~");
            for (int i = 0; i < fens.length; i++) {
                if (i == fens.length - 1) {
                    result.append(trimTrailingZeros(fenToYuan(fens[i])));
                } else {
                    result.append(trimTrailingZeros(fenToYuan(fens[i]))).append("~");
                }
            }
        }
        return result.toString();
    }

    public static String fenListToYuanFixed(String input) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(input)) {
            String[] fens = input.split("~");
            for (int i = 0; i < fens.length; i++) {
                if (i == fens.length - 1) {
                    result.append(fenToYuan(fens[i]));
                } else {
                    result.append(fenToYuan(fens[i])).append("~");
                }
            }
        }
        return result.toString();
    }

    public static String formatThousands(int number) {
        DecimalFormat moniFormat = new DecimalFormat("#,###,###");
        return moniFormat.format(number);
    }

    public static String formatPace(int seconds) {
        return formatPaceOr(seconds, "--");
    }

    public static String formatPaceOr(int pace, String defaultText) {
        if (pace == 0) {
            return defaultText;
        }
        // Seconds become minutes'seconds'': 330 gives "05'30''".
        return String.format(Locale.CHINA, "%02d'%02d''", pace / 60, pace % 60);
    }

    /**
     * 分转换成元
     */
    public static String fenStringToYuan(String input) {
        Integer price = NumberParser.parseInt(input, 0);
        // Integer division truncates toward zero, so "199" gives "1".
        long I = price / 100;
        return I + "";
    }

    public static String formatPriceFixed(double price) {
        return formatPriceFixedOr(price, "0.00");
    }

    public static String formatPriceFixedOr(double price, String defaultText) {
        // Unlike formatPriceOrDefault, negative prices are kept: -1.5 gives "-1.50". NaN gives "",
        // which is not a zero price and is returned as is.
        String s = formatDecimal(2, price);
        if (isZeroPrice(s)) {
            return defaultText;
        }
        return s;
    }

    public static String formatCountOrDash(int count) {
        return count != 0 ? String.valueOf(count) : "--";
    }

    public static String formatCount(int count) {
        return formatLargeCount(count);
    }

    public static String formatLargeCount(long count) {
        String result;
        oneDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // 12345 becomes 1.2345, printed as "1.2" in the ten-thousand resource string. 150000000
        // becomes "1.5" in the hundred-million string. Smaller counts are returned with a trailing
        // space.
        if (count >= 10000 && count < 100000000) {
            String num = oneDecimalFormat.format(count / 10000.0);
            result = AppResources.getFormattedString(R.string.unit_ten_thousand, num);
        } else if (count >= 100000000) {
            String num = oneDecimalFormat.format(count / 100000000.0);
            result = AppResources.getFormattedString(R.string.unit_hundred_million, num);
        } else {
            result = String.valueOf(count) + " ";
        }
        return result;
    }

    public static double roundHalfUp(int precision, double value) {
        // Going through String.valueOf rounds the printed decimal and not the binary value, so
        // 2.675 becomes 2.68.
        return new BigDecimal(String.valueOf(value)).setScale(precision, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatDecimal(int precision, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        if (precision < 0) {
            // A negative precision returns the raw toString form. Precision 0 casts to int, so 2.9
            // gives "2" without rounding.
            return String.valueOf(value);
        }

        if (precision == 0) {
            return String.valueOf((int) value);
        }

        // Builds a pattern of "0." followed by precision zeros, e.g. "0.00" for 2, so trailing
        // zeros are always shown.
        StringBuilder format = new StringBuilder("0.");
        for (int i = 0; i < precision; i++) {
            format.append("0");
        }
        double result = roundHalfUp(precision, value);
        DecimalFormat decimalFormat = new DecimalFormat(format.toString());
        return decimalFormat.format(result);
    }

    public static String formatCompletionTime(int defaultCompleteTime) {
        String s;
        // Under a minute shows seconds. Under an hour shows whole minutes, or minutes plus
        // seconds. From an hour up shows hours and minutes and drops the seconds, so 3725 gives 1
        // hour 2 minutes.
        if (defaultCompleteTime < 60) {
            s = String.format(Locale.CHINA, AppResources.getString(R.string.action_complete_sec), defaultCompleteTime % 60);
        } else if (defaultCompleteTime < 3600) {
            if (defaultCompleteTime % 60 == 0) {
                s = String.format(Locale.CHINA, AppResources.getString(R.string.action_complete_minute), defaultCompleteTime / 60);
            } else {
                s = String.format(Locale.CHINA, AppResources.getString(R.string.action_complete_minute_second), defaultCompleteTime / 60, defaultCompleteTime % 60);
            }
        } else {
            s = String.format(Locale.CHINA, AppResources.getString(R.string.action_complete_hour_minute), defaultCompleteTime / 3600, defaultCompleteTime % 3600 / 60);
        }
        return s;
    }

    public static boolean isZeroPrice(String price) {
        // The reference is formatDecimal(2, 0), i.e. "0.00" in the default locale's symbols.
        return TextUtils.equals(price, formatDecimal(2, 0));
    }

    public static String trimTrailingZeros(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        // Only text with a dot after its first character is trimmed, so "100" keeps its zeros
        // while "1.50" gives "1.5" and "2.00" gives "2".
        if (number.indexOf(".") > 0) {
            number = trailingZeroMatcher.reset(number).replaceAll("");
            number = trailingDotMatcher.reset(number).replaceAll("");
        }
        return number;
    }
}
