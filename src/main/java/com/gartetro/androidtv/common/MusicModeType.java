/*
 * Holds three music mode names and a default count for each; the private constructor keeps the
 * class from being instantiated.
 */
package com.gartetro.androidtv.common;

public class MusicModeType {
    public static final String MUSIC_MODE_ENERGY = "Energy";
    public static final String MUSIC_MODE_YOGA = "Yoga";
    public static final String MUSIC_MODE_RELAX = "Relax";

    public static final int MUSIC_ENERGY_DEFAULT_COUNT = 5;
    public static final int MUSIC_YOGA_DEFAULT_COUNT = 2;
    public static final int MUSIC_RELAX_DEFAULT_COUNT = 2;

    private MusicModeType() {
    }
}
