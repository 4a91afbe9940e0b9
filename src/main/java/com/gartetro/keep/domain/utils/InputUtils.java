package com.gartetro.keep.domain.utils;

/**
 * Numbers typed or shown to the user.
 */
public class InputUtils {

    /**
     * The share of finished in total as a whole percentage, 0 when total is 0.
     */
    public static int getPercentage(long finished, long total) {
        return total <= 0 ? 0 : (int) (finished * 100 / total);
    }
}
