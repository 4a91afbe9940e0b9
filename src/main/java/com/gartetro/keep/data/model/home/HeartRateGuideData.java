/*
 * Serializable heart-rate guidance with two ranges, processGuide and gapGuide. Each range holds
 * left and right ints and a change type, and both classes pin their serialVersionUID.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

public class HeartRateGuideData implements Serializable {

    private static final long serialVersionUID = 4829377290969526054L;

    private HeartRateProcessData processGuide;
    private HeartRateProcessData gapGuide;

    public static class HeartRateProcessData implements Serializable {
        private static final long serialVersionUID = -5580364158131343L;
        private int left;
        private int right;
        private String changeType;

    }

}
