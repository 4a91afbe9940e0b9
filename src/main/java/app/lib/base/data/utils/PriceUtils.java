package app.lib.base.data.utils;

import app.util4.FormatUtils;

/**
 * Formats a price the server sends as text, the way FormatUtils formats a number; text that is no
 * number is shown as it is.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    public static String formatPrice(String price) {
        if (price == null || price.isEmpty()) {
            return FormatUtils.formatPrice(0);
        }
        try {
            return FormatUtils.formatPrice(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
