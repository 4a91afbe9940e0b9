/*
 * Holds a version string, an activity-type string and many numeric limits and flags as a mutable
 * bean. Lombok generates the getters, setters, equals, hashCode and toString from these fields. A
 * few derived getters scale stored values into milliseconds or combine two fields. The
 * activity-type string picks run, cycling or treadmill handling through case-insensitive matches.
 * clone gives a field-by-field copy, so a caller can adjust settings without changing the source
 * object.
 */
package com.gartetro.keep.data.model.outdoor;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok sees the hand-written canEqual below and does not generate its own, but its generated
 * equals still calls it.
 */
@Data
public class OutdoorConfig implements Serializable, Cloneable {

    protected String version;
    /**
     * Matched only against "run", "cycling" and "treadmill", ignoring case; null or any other
     * value makes every isX check false.
     */
    protected String activityType;
    protected double heartbeat;
    protected double displacementLowerLimit;
    protected double verticalDistanceThreshold;
    protected int rarefyingUpperLimitFact;
    protected int currentPaceSmoothDurationLowerLimit;
    protected int currentPaceSmoothDistanceLowerLimit;
    /**
     * Read raw by the millisecond getter, but divided by 60 for cycling in
     * getAutoCompleteUpperLimitByType.
     */
    protected int autoCompleteUpperLimit;
    protected int saveTotalDistanceLowerLimit;
    protected int saveTotalDurationLowerLimit;
    protected int gpsSignalAccuracyThreshold;
    protected int poorQualityGEOPointRadius;
    protected int poorQualityGEOPointRadiusStrict;
    protected long unreliablePointCurrentPaceLowerLimit;
    protected long unreliablePointCurrentPaceHigherLimit;
    protected int unreliablePointAngleLowestLimit;
    protected int maxKmPaceUpperLimit;
    protected int maxHmPaceUpperLimit;
    protected double currentPaceTooFastPercentUpperLimit;
    protected double currentPaceTooFastPercentUpperLimit2;
    protected int pointsBetweenKmThreshold;
    protected double longestDurationPeopleRun;
    protected double longestDistancePeopleRun;
    protected long slowestAveragePace;
    protected double delayTimeForSteps;
    protected int currentFrequencyDurationUpperLimit;
    protected double currentFrequencyDiffLowerLimit;
    protected double stepHeartbeat;
    protected double minStepLength;
    protected double maxStepLength;
    protected int moveFrequencyLowerLimit;
    protected int pauseFrequencyUpperLimit;
    protected double autoPauseHeartbeat;
    protected int durationForPauseCheck;
    protected int durationForResumeCheck;
    protected int stepCountForResumeCheck;
    protected double diffDistanceThresholdForLine;
    protected boolean gpsDeviationForMapbox;
    protected int delayTimeForGEOPoint;
    protected long delayTimeForStepPointInMillis;
    protected long smoothWindowSizeInSecond;
    protected int smoothAccuracyThreshold;
    protected float altitudeDiffThreshold;
    protected float altitudeChartYAxisMinOffset;
    protected float cycleAutoPauseSpeedThresholdInKH;
    protected int cycleAutoPausePointCount;
    protected float cycleAutoContinueSpeedThresholdInKH;
    protected int cycleAutoContinuePointCount;
    protected float cyclingCaloriesBurnedConstantsK1;
    protected float cyclingCaloriesBurnedConstantsK2;
    protected float cyclingCaloriesBurnedBicycleWeightInKg;
    protected int pressureTimeThresholdInSecond;
    protected float pressurePercentThreshold;
    protected long gpsLostTimerDelayInSecond;
    protected int zoomLevel;
    protected int routeStartEndThreshold;
    protected int routeStartEndAccuracyThreshold;
    protected boolean pointSmoothDisabled;
    protected boolean integrationTestMode;
    protected float minSlopeForCalories;
    protected float speedForEnableCyclingAutoPauseInKH;
    protected float drawThresholdForAutoPause;
    protected double treadmillHeartbeat;
    protected long treadmillStepFrequencyLowerLimit;
    protected long treadmillStepFrequencyUpperLimit;
    protected float treadmillCalibrateRangeAbs;
    protected int stepsThresholdToShowMaxSteps;
    protected int routeUGCLevel;

    public boolean canEqual(Object other) {
        return other instanceof OutdoorConfig;
    }

    public int getHeartbeatInMills() {
        // Scales by 1000 and truncates toward zero through the int cast, so 1.5 gives 1500 and
        // 0.0009 gives 0.
        return (int) (heartbeat * 1000);
    }

    public int getTreadmillHeartbeatInMills() {
        return (int) (treadmillHeartbeat * 1000);
    }

    public long getAutoCompleteUpperLimitInMills() {
        // The long literals force long arithmetic, so a large limit cannot overflow int; 30 gives
        // 30 * 60 * 1000 = 1,800,000.
        return autoCompleteUpperLimit * 60L * 1000L;
    }

    public double getMinDistanceToPassDiluteCheck() {
        // Product of the two fields, so 2.0 and 5 give 10.0, and a factor of zero gives zero.
        return displacementLowerLimit * rarefyingUpperLimitFact;
    }

    public int getAutoCompleteUpperLimitByType() {
        if (isCycle()) {
            // Integer division drops the remainder, so 90 gives 1 and anything under 60 gives 0.
            return autoCompleteUpperLimit / 60;
        }
        return autoCompleteUpperLimit;
    }

    public boolean isRun() {
        // Calling equalsIgnoreCase on the literal lets a null activityType return false instead of
        // throwing.
        return "run".equalsIgnoreCase(activityType);
    }

    public boolean isCycle() {
        return "cycling".equalsIgnoreCase(activityType);
    }

    public boolean isTreadmill() {
        return "treadmill".equalsIgnoreCase(activityType);
    }

    @Override
    public OutdoorConfig clone() {
        try {
            // Object.clone makes a shallow copy; every field is a primitive or an immutable
            // String, so the copy shares no mutable state with the original.
            return (OutdoorConfig) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Reached only if the catch runs; since the class implements Cloneable, a caller normally
        // gets a copy and not null.
        return null;
    }
}
