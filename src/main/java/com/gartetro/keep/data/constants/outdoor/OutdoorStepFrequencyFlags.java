/*
 * Holds the single step-frequency flag, value 1, for fake points.
 */
package com.gartetro.keep.data.constants.outdoor;

public class OutdoorStepFrequencyFlags {
    public static final int FAKE_POINT = 1;

    private OutdoorStepFrequencyFlags() {
    }

}
