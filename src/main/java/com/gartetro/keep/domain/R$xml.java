/*
 * Holds four int constants for a standalone badge and three gravity variants, with consecutive
 * values, in a final class that cannot be instantiated.
 */
package com.gartetro.keep.domain;

public final class R$xml {
    public static final int standalone_badge = 2132082688;
    public static final int standalone_badge_gravity_bottom_end = 2132082689;
    public static final int standalone_badge_gravity_bottom_start = 2132082690;
    public static final int standalone_badge_gravity_top_start = 2132082691;

    /**
     * The private constructor stops callers from creating instances, so only the static constants
     * are used.
     */
    private R$xml() {}
}
