/*
 * Holds a flat set of tuning values as public fields: numbers, flags, a version string and an
 * OutdoorTrainType, each readable through a plain getter. Nothing here validates, converts or
 * links the values; callers set the fields directly and read them back unchanged. equals, hashCode
 * and toString each walk all 100 fields through the getters in declaration order, so two instances
 * with the same values compare equal, hash alike and print alike. clone gives a shallow copy.
 * Serializable lets a whole instance travel through Java object streams.
 */
package com.gartetro.keep.data.model.outdoor.config;

import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;

import java.io.Serializable;

/**
 * There is no explicit constructor, so a new instance has every number at 0, every flag false and
 * both references null. Implementing Cloneable is what lets Object.clone run without throwing;
 * subclasses inherit it. A subclass that adds state should override canEqual, equals and hashCode
 * together so the value contract stays symmetric.
 */
public class OutdoorConfig implements Serializable, Cloneable {

    /**
     * Only version and trainType may be null. equals treats two nulls as equal, hashCode counts a
     * null as 43, and toString prints it as "null".
     */
    public String version;
    /**
     * clone copies this reference rather than the object, so a config and its clone point at the
     * same trainType instance.
     */
    public OutdoorTrainType trainType;
    /**
     * Double fields such as this one are compared with Double.compare in equals. Two NaN values
     * therefore count as equal, while 0.0 and -0.0 count as different; hashCode follows the same
     * rule.
     */
    public double heartbeat;
    public double displacementLowerLimit;
    public double verticalDistanceThreshold;
    /**
     * Int fields like this one are compared with != in equals and added straight into the running
     * hash, so a change of 1 shifts that step's contribution by exactly 1.
     */
    public int rarefyingUpperLimitFact;
    public int currentPaceSmoothDurationLowerLimit;
    public int currentPaceSmoothDistanceLowerLimit;
    public int autoCompleteUpperLimit;
    public int saveTotalDistanceLowerLimit;
    public int saveTotalDurationLowerLimit;
    public int gpsSignalAccuracyThreshold;
    public int poorQualityGEOPointRadius;
    public int poorQualityGEOPointRadiusStrict;
    /**
     * The three pace limits are longs and nothing here checks how they relate to each other. In
     * hashCode each long is folded by XOR-ing its high and low 32 bits; for example -1L folds to
     * 0, the same as 0L.
     */
    public long unreliablePointCurrentPaceLowerLimit;
    public long unreliablePointCurrentPaceLowestLimit;
    public long unreliablePointCurrentPaceHigherLimit;
    public int unreliablePointAngleLowestLimit;
    public int maxKmPaceUpperLimit;
    public int maxHmPaceUpperLimit;
    /**
     * Both percent limits are stored as given with no range check, so whether a reader expects 0.2
     * or 20 is not enforced here.
     */
    public double currentPaceTooFastPercentUpperLimit;
    public double currentPaceTooFastPercentUpperLimit2;
    public int pointsBetweenKmThreshold;
    public double longestDurationPeopleRun;
    public double longestDistancePeopleRun;
    public long slowestAveragePace;
    public double delayTimeForSteps;
    public int currentFrequencyDurationUpperLimit;
    public double currentFrequencyDiffLowerLimit;
    public double stepHeartbeat;
    /**
     * No code in this class checks that minStepLength stays at or below maxStepLength; both are
     * kept exactly as assigned.
     */
    public double minStepLength;
    public double maxStepLength;
    public int moveFrequencyLowerLimit;
    public int pauseFrequencyUpperLimit;
    public double autoPauseHeartbeat;
    public int durationForPauseCheck;
    public int durationForResumeCheck;
    public int stepCountForResumeCheck;
    public double diffDistanceThresholdForLine;
    /**
     * Boolean fields add 79 to the hash when true and 97 when false, so flipping one always
     * changes that step's contribution.
     */
    public boolean gpsDeviationForMapbox;
    /**
     * The GEO-point delay is an int while the step-point delay below is a long with a millisecond
     * suffix; the class does no unit conversion between them.
     */
    public int delayTimeForGEOPoint;
    public long delayTimeForStepPointInMillis;
    public long smoothWindowSizeInSecond;
    public int smoothAccuracyThreshold;
    /**
     * Float fields are compared with Float.compare and hashed through Float.floatToIntBits. NaN
     * matches NaN, and 0.0f differs from -0.0f, the same rule as the double fields.
     */
    public float altitudeDiffThreshold;
    /**
     * The pause and continue speed and count pairs are independent fields; no ordering between the
     * pause threshold and the continue threshold is enforced.
     */
    public float cycleAutoPauseSpeedThresholdInKH;
    public int cycleAutoPausePointCount;
    public float cycleAutoContinueSpeedThresholdInKH;
    public int cycleAutoContinuePointCount;
    /**
     * The two constants and the weight are plain floats with no default value or range check; a
     * new instance holds 0 for each until assigned.
     */
    public float cyclingCaloriesBurnedConstantsK1;
    public float cyclingCaloriesBurnedConstantsK2;
    public float cyclingCaloriesBurnedBicycleWeightInKg;
    public int pressureTimeThresholdInSecond;
    public float pressurePercentThreshold;
    public long gpsLostTimerDelayInSecond;
    public int zoomLevel;
    public float sportMapZoomLevel;
    public int routeStartEndThreshold;
    public int routeStartEndAccuracyThreshold;
    public boolean pointSmoothDisabled;
    public float minSlopeForCalories;
    public float speedForEnableCyclingAutoPauseInKH;
    public float drawThresholdForAutoPause;
    public double treadmillHeartbeat;
    /**
     * The treadmill step-frequency bounds are longs with no check that the lower bound stays below
     * the upper one.
     */
    public long treadmillStepFrequencyLowerLimit;
    public long treadmillStepFrequencyUpperLimit;
    public float treadmillCalibrateRangeAbs;
    public int stepsThresholdToShowMaxSteps;
    public int routeUGCLevel;
    public int unreliablePointAccuracyRadiusLowerLimit;
    public int unreliablePointSpeedLowerLimit;
    public float unreliablePointSpeedLowestLimit;
    public float unreliableAccelerationLowerLimit;
    public int paceRunAudioFirst;
    public int paceRunThreshold1;
    public int paceRunThreshold2;
    public int paceRunAudioInterval;
    public int paceRunDisplayInterval;
    public int zoomLevelMin;
    public int pitchDefault;
    public int pitchAOI;
    public int pitchBearing;
    public float gestureDelay;
    /**
     * Unlike the other heartbeat-named fields, which are doubles, this one is a long, so equals
     * compares it exactly with != and hashCode folds its 64 bits directly.
     */
    public long heartRateHeartbeat;
    public float pillarUpperDeviation;
    public float pillarLowerDeviation;
    public float musicRunDeviation;
    public boolean neteaseMusicDisplay;
    public int liveCheerAudioDuration;
    public int maxSpeedForCaloriesInKmH;
    public float gpsFeedbackAbnormalSeconds;
    public float gpsFeedbackNormalSeconds;
    public int gpsFeedbackCount;
    public float gpsLostHorizontalAccuracy;
    public int heartDefaultAudioIntervalTime;
    public int heartInRangeIntervalTime;
    public int heartOutOfRangeIntervalTime;
    public int autoPauseStepThreshold;
    public boolean enableNetworkPoints;
    /**
     * Nothing in this class assigns this private field and it has no setter, so it stays 0 unless
     * set by deserialization or reflection. It still takes part in equals, hashCode and toString.
     */
    private int trackOffsetWarningWeight;

    /**
     * Every getter returns its field directly with no check. equals, hashCode and toString read
     * state through the getters rather than the fields, so a subclass that overrides a getter also
     * changes how instances compare, hash and print.
     */
    public double getDelayTimeForSteps() {
        return delayTimeForSteps;
    }

    public long getSlowestAveragePace() {
        return slowestAveragePace;
    }

    public double getDiffDistanceThresholdForLine() {
        return diffDistanceThresholdForLine;
    }

    public int getSmoothAccuracyThreshold() {
        return smoothAccuracyThreshold;
    }

    public double getDisplacementLowerLimit() {
        return displacementLowerLimit;
    }

    public long getSmoothWindowSizeInSecond() {
        return smoothWindowSizeInSecond;
    }

    public float getDrawThresholdForAutoPause() {
        return drawThresholdForAutoPause;
    }

    public float getSpeedForEnableCyclingAutoPauseInKH() {
        return speedForEnableCyclingAutoPauseInKH;
    }

    public int getDurationForPauseCheck() {
        return durationForPauseCheck;
    }

    public float getSportMapZoomLevel() {
        return sportMapZoomLevel;
    }

    public int getDurationForResumeCheck() {
        return durationForResumeCheck;
    }

    public int getStepCountForResumeCheck() {
        return stepCountForResumeCheck;
    }

    public float getGestureDelay() {
        return gestureDelay;
    }

    public double getStepHeartbeat() {
        return stepHeartbeat;
    }

    public float getGpsFeedbackAbnormalSeconds() {
        return gpsFeedbackAbnormalSeconds;
    }

    public int getStepsThresholdToShowMaxSteps() {
        return stepsThresholdToShowMaxSteps;
    }

    public int getGpsFeedbackCount() {
        return gpsFeedbackCount;
    }

    /**
     * This getter is the only way code outside the class can read the private field; there is no
     * matching setter.
     */
    public int getTrackOffsetWarningWeight() {
        return trackOffsetWarningWeight;
    }

    public float getGpsFeedbackNormalSeconds() {
        return gpsFeedbackNormalSeconds;
    }

    /**
     * Returns the shared reference itself, so changes made through it are seen by every config
     * that holds it, clones included.
     */
    public OutdoorTrainType getTrainType() {
        return trainType;
    }

    public float getGpsLostHorizontalAccuracy() {
        return gpsLostHorizontalAccuracy;
    }

    public float getTreadmillCalibrateRangeAbs() {
        return treadmillCalibrateRangeAbs;
    }

    public long getGpsLostTimerDelayInSecond() {
        return gpsLostTimerDelayInSecond;
    }

    public double getTreadmillHeartbeat() {
        return treadmillHeartbeat;
    }

    public int getGpsSignalAccuracyThreshold() {
        return gpsSignalAccuracyThreshold;
    }

    public long getTreadmillStepFrequencyLowerLimit() {
        return treadmillStepFrequencyLowerLimit;
    }

    public int getHeartDefaultAudioIntervalTime() {
        return heartDefaultAudioIntervalTime;
    }

    public long getTreadmillStepFrequencyUpperLimit() {
        return treadmillStepFrequencyUpperLimit;
    }

    public int getHeartInRangeIntervalTime() {
        return heartInRangeIntervalTime;
    }

    public float getUnreliableAccelerationLowerLimit() {
        return unreliableAccelerationLowerLimit;
    }

    public int getHeartOutOfRangeIntervalTime() {
        return heartOutOfRangeIntervalTime;
    }

    public int getUnreliablePointAccuracyRadiusLowerLimit() {
        return unreliablePointAccuracyRadiusLowerLimit;
    }

    public long getHeartRateHeartbeat() {
        return heartRateHeartbeat;
    }

    public int getUnreliablePointAngleLowestLimit() {
        return unreliablePointAngleLowestLimit;
    }

    public double getHeartbeat() {
        return heartbeat;
    }

    public long getUnreliablePointCurrentPaceHigherLimit() {
        return unreliablePointCurrentPaceHigherLimit;
    }

    public long getUnreliablePointCurrentPaceLowerLimit() {
        return unreliablePointCurrentPaceLowerLimit;
    }

    public int getLiveCheerAudioDuration() {
        return liveCheerAudioDuration;
    }

    public long getUnreliablePointCurrentPaceLowestLimit() {
        return unreliablePointCurrentPaceLowestLimit;
    }

    public double getLongestDistancePeopleRun() {
        return longestDistancePeopleRun;
    }

    public int getUnreliablePointSpeedLowerLimit() {
        return unreliablePointSpeedLowerLimit;
    }

    public double getLongestDurationPeopleRun() {
        return longestDurationPeopleRun;
    }

    public float getUnreliablePointSpeedLowestLimit() {
        return unreliablePointSpeedLowestLimit;
    }

    public int getMaxHmPaceUpperLimit() {
        return maxHmPaceUpperLimit;
    }

    /**
     * May return null on a new instance, since nothing here assigns a default version.
     */
    public String getVersion() {
        return version;
    }

    public int getMaxKmPaceUpperLimit() {
        return maxKmPaceUpperLimit;
    }

    public double getVerticalDistanceThreshold() {
        return verticalDistanceThreshold;
    }

    public int getMaxSpeedForCaloriesInKmH() {
        return maxSpeedForCaloriesInKmH;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public double getMaxStepLength() {
        return maxStepLength;
    }

    public int getZoomLevelMin() {
        return zoomLevelMin;
    }

    public float getMinSlopeForCalories() {
        return minSlopeForCalories;
    }

    /**
     * Returns the primitive, so it is never null; a new instance yields false.
     */
    public boolean getEnableNetworkPoints() {
        return enableNetworkPoints;
    }

    /**
     * equals calls this on the other object with the current one as argument. A subclass that
     * narrows it to its own type makes base.equals(sub) and sub.equals(base) both return false,
     * which keeps equality symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof OutdoorConfig;
    }

    public double getMinStepLength() {
        return minStepLength;
    }

    public boolean getGpsDeviationForMapbox() {
        return gpsDeviationForMapbox;
    }

    /**
     * The covariant return type lets callers use the copy as an OutdoorConfig without a cast.
     */
    @Override
    public OutdoorConfig clone() {
        try {
            // Object.clone copies every field bit for bit. Primitives become independent values,
            // while version and trainType are shared references between the original and the copy.
            return (OutdoorConfig) super.clone();
        } catch (final CloneNotSupportedException e) {
            // This class and all its subclasses implement Cloneable, so super.clone does not throw
            // here. The catch exists only to satisfy the checked exception, and callers do not get
            // null in practice.
            return null;
        }
    }

    public int getMoveFrequencyLowerLimit() {
        return moveFrequencyLowerLimit;
    }

    public boolean getNeteaseMusicDisplay() {
        return neteaseMusicDisplay;
    }

    public float getMusicRunDeviation() {
        return musicRunDeviation;
    }

    public boolean getPointSmoothDisabled() {
        return pointSmoothDisabled;
    }

    public int getPaceRunAudioFirst() {
        return paceRunAudioFirst;
    }

    @Override
    public boolean equals(final Object o) {
        // The identity check lets a config compare equal to itself without walking all 100 fields.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here before any getter is
        // called on it.
        if (!(o instanceof OutdoorConfig)) return false;
        final OutdoorConfig other = (OutdoorConfig) o;
        // Asking the other object's canEqual, not this one's, is what lets a subclass refuse
        // equality with a plain OutdoorConfig from either side.
        if (!other.canEqual(this)) return false;
        // Checks run in declaration order and stop at the first mismatch. Primitives come first
        // and the two object fields last, so the reference checks are reached only when every
        // primitive already matches.
        if (Double.compare(this.getHeartbeat(), other.getHeartbeat()) != 0) return false;
        if (Double.compare(this.getDisplacementLowerLimit(), other.getDisplacementLowerLimit()) != 0) return false;
        if (Double.compare(this.getVerticalDistanceThreshold(), other.getVerticalDistanceThreshold()) != 0)
            return false;
        if (this.getRarefyingUpperLimitFact() != other.getRarefyingUpperLimitFact()) return false;
        if (this.getCurrentPaceSmoothDurationLowerLimit() != other.getCurrentPaceSmoothDurationLowerLimit())
            return false;
        if (this.getCurrentPaceSmoothDistanceLowerLimit() != other.getCurrentPaceSmoothDistanceLowerLimit())
            return false;
        if (this.getAutoCompleteUpperLimit() != other.getAutoCompleteUpperLimit()) return false;
        if (this.getSaveTotalDistanceLowerLimit() != other.getSaveTotalDistanceLowerLimit()) return false;
        if (this.getSaveTotalDurationLowerLimit() != other.getSaveTotalDurationLowerLimit()) return false;
        if (this.getGpsSignalAccuracyThreshold() != other.getGpsSignalAccuracyThreshold()) return false;
        if (this.getPoorQualityGEOPointRadius() != other.getPoorQualityGEOPointRadius()) return false;
        if (this.getPoorQualityGEOPointRadiusStrict() != other.getPoorQualityGEOPointRadiusStrict()) return false;
        // Long fields use plain != because exact integer equality needs no special handling for
        // NaN or signed zero.
        if (this.getUnreliablePointCurrentPaceLowerLimit() != other.getUnreliablePointCurrentPaceLowerLimit())
            return false;
        if (this.getUnreliablePointCurrentPaceLowestLimit() != other.getUnreliablePointCurrentPaceLowestLimit())
            return false;
        if (this.getUnreliablePointCurrentPaceHigherLimit() != other.getUnreliablePointCurrentPaceHigherLimit())
            return false;
        if (this.getUnreliablePointAngleLowestLimit() != other.getUnreliablePointAngleLowestLimit()) return false;
        if (this.getMaxKmPaceUpperLimit() != other.getMaxKmPaceUpperLimit()) return false;
        if (this.getMaxHmPaceUpperLimit() != other.getMaxHmPaceUpperLimit()) return false;
        if (Double.compare(this.getCurrentPaceTooFastPercentUpperLimit(), other.getCurrentPaceTooFastPercentUpperLimit()) != 0)
            return false;
        if (Double.compare(this.getCurrentPaceTooFastPercentUpperLimit2(), other.getCurrentPaceTooFastPercentUpperLimit2()) != 0)
            return false;
        if (this.getPointsBetweenKmThreshold() != other.getPointsBetweenKmThreshold()) return false;
        if (Double.compare(this.getLongestDurationPeopleRun(), other.getLongestDurationPeopleRun()) != 0)
            return false;
        if (Double.compare(this.getLongestDistancePeopleRun(), other.getLongestDistancePeopleRun()) != 0) return false;
        if (this.getSlowestAveragePace() != other.getSlowestAveragePace()) return false;
        if (Double.compare(this.getDelayTimeForSteps(), other.getDelayTimeForSteps()) != 0) return false;
        if (this.getCurrentFrequencyDurationUpperLimit() != other.getCurrentFrequencyDurationUpperLimit())
            return false;
        if (Double.compare(this.getCurrentFrequencyDiffLowerLimit(), other.getCurrentFrequencyDiffLowerLimit()) != 0)
            return false;
        if (Double.compare(this.getStepHeartbeat(), other.getStepHeartbeat()) != 0) return false;
        if (Double.compare(this.getMinStepLength(), other.getMinStepLength()) != 0) return false;
        if (Double.compare(this.getMaxStepLength(), other.getMaxStepLength()) != 0) return false;
        if (this.getMoveFrequencyLowerLimit() != other.getMoveFrequencyLowerLimit()) return false;
        if (this.getPauseFrequencyUpperLimit() != other.getPauseFrequencyUpperLimit()) return false;
        if (Double.compare(this.getAutoPauseHeartbeat(), other.getAutoPauseHeartbeat()) != 0) return false;
        if (this.getDurationForPauseCheck() != other.getDurationForPauseCheck()) return false;
        if (this.getDurationForResumeCheck() != other.getDurationForResumeCheck()) return false;
        if (this.getStepCountForResumeCheck() != other.getStepCountForResumeCheck()) return false;
        if (Double.compare(this.getDiffDistanceThresholdForLine(), other.getDiffDistanceThresholdForLine()) != 0)
            return false;
        // Boolean fields are compared directly; the getters return primitives, so no null case
        // arises.
        if (this.getGpsDeviationForMapbox() != other.getGpsDeviationForMapbox()) return false;
        if (this.getDelayTimeForGEOPoint() != other.getDelayTimeForGEOPoint()) return false;
        if (this.getDelayTimeForStepPointInMillis() != other.getDelayTimeForStepPointInMillis()) return false;
        if (this.getSmoothWindowSizeInSecond() != other.getSmoothWindowSizeInSecond()) return false;
        if (this.getSmoothAccuracyThreshold() != other.getSmoothAccuracyThreshold()) return false;
        // From here on, float fields use Float.compare rather than ==, so NaN equals NaN and 0.0f
        // differs from -0.0f, matching Float.floatToIntBits in hashCode.
        if (Float.compare(this.getAltitudeDiffThreshold(), other.getAltitudeDiffThreshold()) != 0) return false;
        if (Float.compare(this.getCycleAutoPauseSpeedThresholdInKH(), other.getCycleAutoPauseSpeedThresholdInKH()) != 0)
            return false;
        if (this.getCycleAutoPausePointCount() != other.getCycleAutoPausePointCount()) return false;
        if (Float.compare(this.getCycleAutoContinueSpeedThresholdInKH(), other.getCycleAutoContinueSpeedThresholdInKH()) != 0)
            return false;
        if (this.getCycleAutoContinuePointCount() != other.getCycleAutoContinuePointCount()) return false;
        if (Float.compare(this.getCyclingCaloriesBurnedConstantsK1(), other.getCyclingCaloriesBurnedConstantsK1()) != 0)
            return false;
        if (Float.compare(this.getCyclingCaloriesBurnedConstantsK2(), other.getCyclingCaloriesBurnedConstantsK2()) != 0)
            return false;
        if (Float.compare(this.getCyclingCaloriesBurnedBicycleWeightInKg(), other.getCyclingCaloriesBurnedBicycleWeightInKg()) != 0)
            return false;
        if (this.getPressureTimeThresholdInSecond() != other.getPressureTimeThresholdInSecond()) return false;
        if (Float.compare(this.getPressurePercentThreshold(), other.getPressurePercentThreshold()) != 0)
            return false;
        if (this.getGpsLostTimerDelayInSecond() != other.getGpsLostTimerDelayInSecond()) return false;
        if (this.getZoomLevel() != other.getZoomLevel()) return false;
        if (Float.compare(this.getSportMapZoomLevel(), other.getSportMapZoomLevel()) != 0) return false;
        if (this.getRouteStartEndThreshold() != other.getRouteStartEndThreshold()) return false;
        if (this.getRouteStartEndAccuracyThreshold() != other.getRouteStartEndAccuracyThreshold()) return false;
        if (this.getPointSmoothDisabled() != other.getPointSmoothDisabled()) return false;
        if (Float.compare(this.getMinSlopeForCalories(), other.getMinSlopeForCalories()) != 0) return false;
        if (Float.compare(this.getSpeedForEnableCyclingAutoPauseInKH(), other.getSpeedForEnableCyclingAutoPauseInKH()) != 0)
            return false;
        if (Float.compare(this.getDrawThresholdForAutoPause(), other.getDrawThresholdForAutoPause()) != 0)
            return false;
        if (Double.compare(this.getTreadmillHeartbeat(), other.getTreadmillHeartbeat()) != 0) return false;
        if (this.getTreadmillStepFrequencyLowerLimit() != other.getTreadmillStepFrequencyLowerLimit()) return false;
        if (this.getTreadmillStepFrequencyUpperLimit() != other.getTreadmillStepFrequencyUpperLimit()) return false;
        if (Float.compare(this.getTreadmillCalibrateRangeAbs(), other.getTreadmillCalibrateRangeAbs()) != 0)
            return false;
        if (this.getStepsThresholdToShowMaxSteps() != other.getStepsThresholdToShowMaxSteps()) return false;
        if (this.getRouteUGCLevel() != other.getRouteUGCLevel()) return false;
        if (this.getUnreliablePointAccuracyRadiusLowerLimit() != other.getUnreliablePointAccuracyRadiusLowerLimit())
            return false;
        if (this.getUnreliablePointSpeedLowerLimit() != other.getUnreliablePointSpeedLowerLimit()) return false;
        if (Float.compare(this.getUnreliablePointSpeedLowestLimit(), other.getUnreliablePointSpeedLowestLimit()) != 0)
            return false;
        if (Float.compare(this.getUnreliableAccelerationLowerLimit(), other.getUnreliableAccelerationLowerLimit()) != 0)
            return false;
        if (this.getPaceRunAudioFirst() != other.getPaceRunAudioFirst()) return false;
        if (this.getPaceRunThreshold1() != other.getPaceRunThreshold1()) return false;
        if (this.getPaceRunThreshold2() != other.getPaceRunThreshold2()) return false;
        if (this.getPaceRunAudioInterval() != other.getPaceRunAudioInterval()) return false;
        if (this.getPaceRunDisplayInterval() != other.getPaceRunDisplayInterval()) return false;
        if (this.getZoomLevelMin() != other.getZoomLevelMin()) return false;
        if (this.getPitchDefault() != other.getPitchDefault()) return false;
        if (this.getPitchAOI() != other.getPitchAOI()) return false;
        if (this.getPitchBearing() != other.getPitchBearing()) return false;
        if (Float.compare(this.getGestureDelay(), other.getGestureDelay()) != 0) return false;
        if (this.getHeartRateHeartbeat() != other.getHeartRateHeartbeat()) return false;
        if (Float.compare(this.getPillarUpperDeviation(), other.getPillarUpperDeviation()) != 0) return false;
        if (Float.compare(this.getPillarLowerDeviation(), other.getPillarLowerDeviation()) != 0) return false;
        if (Float.compare(this.getMusicRunDeviation(), other.getMusicRunDeviation()) != 0) return false;
        if (this.getNeteaseMusicDisplay() != other.getNeteaseMusicDisplay()) return false;
        if (this.getLiveCheerAudioDuration() != other.getLiveCheerAudioDuration()) return false;
        if (this.getMaxSpeedForCaloriesInKmH() != other.getMaxSpeedForCaloriesInKmH()) return false;
        if (Float.compare(this.getGpsFeedbackAbnormalSeconds(), other.getGpsFeedbackAbnormalSeconds()) != 0)
            return false;
        if (Float.compare(this.getGpsFeedbackNormalSeconds(), other.getGpsFeedbackNormalSeconds()) != 0)
            return false;
        if (this.getGpsFeedbackCount() != other.getGpsFeedbackCount()) return false;
        if (Float.compare(this.getGpsLostHorizontalAccuracy(), other.getGpsLostHorizontalAccuracy()) != 0)
            return false;
        if (this.getHeartDefaultAudioIntervalTime() != other.getHeartDefaultAudioIntervalTime()) return false;
        if (this.getHeartInRangeIntervalTime() != other.getHeartInRangeIntervalTime()) return false;
        if (this.getHeartOutOfRangeIntervalTime() != other.getHeartOutOfRangeIntervalTime()) return false;
        if (this.getAutoPauseStepThreshold() != other.getAutoPauseStepThreshold()) return false;
        if (this.getEnableNetworkPoints() != other.getEnableNetworkPoints()) return false;
        // The private field is compared like the rest, so two configs that differ only in it are
        // not equal.
        if (this.getTrackOffsetWarningWeight() != other.getTrackOffsetWarningWeight()) return false;
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        // Null-safe comparison: two null versions match, one null and one non-null do not, and
        // otherwise String.equals decides.
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        final Object this$trainType = this.getTrainType();
        final Object other$trainType = other.getTrainType();
        // Same null-safe pattern; when both are non-null, OutdoorTrainType.equals decides.
        if (this$trainType == null ? other$trainType != null : !this$trainType.equals(other$trainType)) return false;
        return true;
    }

    public float getAltitudeDiffThreshold() {
        return altitudeDiffThreshold;
    }

    public int getPaceRunAudioInterval() {
        return paceRunAudioInterval;
    }

    public int getAutoCompleteUpperLimit() {
        return autoCompleteUpperLimit;
    }

    public int getPaceRunDisplayInterval() {
        return paceRunDisplayInterval;
    }

    public int getPaceRunThreshold1() {
        return paceRunThreshold1;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies the running value by 59
        // and adds that field's int digest. Int overflow wraps silently, as Java defines it, so
        // large values are expected. Equal configs produce equal results because each digest
        // follows the same equality rule equals uses. Changing a field while the object is a key
        // in a hash-based collection changes its hash, so fields should stay fixed while it is
        // stored there.
        int result = 1;
        final long $heartbeat = Double.doubleToLongBits(this.getHeartbeat());
        // Worked example with heartbeat equal to 1.0: doubleToLongBits gives 0x3FF0000000000000,
        // the high half 0x3FF00000 XOR the low half 0 is 1072693248, and 1 * 59 + 1072693248 makes
        // result 1072693307.
        result = result * 59 + (int) ($heartbeat ^ ($heartbeat >>> 32));
        final long $displacementLowerLimit = Double.doubleToLongBits(this.getDisplacementLowerLimit());
        result = result * 59 + (int) ($displacementLowerLimit ^ ($displacementLowerLimit >>> 32));
        final long $verticalDistanceThreshold = Double.doubleToLongBits(this.getVerticalDistanceThreshold());
        result = result * 59 + (int) ($verticalDistanceThreshold ^ ($verticalDistanceThreshold >>> 32));
        // Int fields enter the hash as-is, with no folding.
        result = result * 59 + this.getRarefyingUpperLimitFact();
        result = result * 59 + this.getCurrentPaceSmoothDurationLowerLimit();
        result = result * 59 + this.getCurrentPaceSmoothDistanceLowerLimit();
        result = result * 59 + this.getAutoCompleteUpperLimit();
        result = result * 59 + this.getSaveTotalDistanceLowerLimit();
        result = result * 59 + this.getSaveTotalDurationLowerLimit();
        result = result * 59 + this.getGpsSignalAccuracyThreshold();
        result = result * 59 + this.getPoorQualityGEOPointRadius();
        result = result * 59 + this.getPoorQualityGEOPointRadiusStrict();
        final long $unreliablePointCurrentPaceLowerLimit = this.getUnreliablePointCurrentPaceLowerLimit();
        // Longs skip doubleToLongBits and fold their own bits; a value of 5 contributes 5, while
        // -1 folds to 0 and hashes like 0.
        result = result * 59 + (int) ($unreliablePointCurrentPaceLowerLimit ^ ($unreliablePointCurrentPaceLowerLimit >>> 32));
        final long $unreliablePointCurrentPaceLowestLimit = this.getUnreliablePointCurrentPaceLowestLimit();
        result = result * 59 + (int) ($unreliablePointCurrentPaceLowestLimit ^ ($unreliablePointCurrentPaceLowestLimit >>> 32));
        final long $unreliablePointCurrentPaceHigherLimit = this.getUnreliablePointCurrentPaceHigherLimit();
        result = result * 59 + (int) ($unreliablePointCurrentPaceHigherLimit ^ ($unreliablePointCurrentPaceHigherLimit >>> 32));
        result = result * 59 + this.getUnreliablePointAngleLowestLimit();
        result = result * 59 + this.getMaxKmPaceUpperLimit();
        result = result * 59 + this.getMaxHmPaceUpperLimit();
        final long $currentPaceTooFastPercentUpperLimit = Double.doubleToLongBits(this.getCurrentPaceTooFastPercentUpperLimit());
        result = result * 59 + (int) ($currentPaceTooFastPercentUpperLimit ^ ($currentPaceTooFastPercentUpperLimit >>> 32));
        final long $currentPaceTooFastPercentUpperLimit2 = Double.doubleToLongBits(this.getCurrentPaceTooFastPercentUpperLimit2());
        result = result * 59 + (int) ($currentPaceTooFastPercentUpperLimit2 ^ ($currentPaceTooFastPercentUpperLimit2 >>> 32));
        result = result * 59 + this.getPointsBetweenKmThreshold();
        final long $longestDurationPeopleRun = Double.doubleToLongBits(this.getLongestDurationPeopleRun());
        result = result * 59 + (int) ($longestDurationPeopleRun ^ ($longestDurationPeopleRun >>> 32));
        final long $longestDistancePeopleRun = Double.doubleToLongBits(this.getLongestDistancePeopleRun());
        result = result * 59 + (int) ($longestDistancePeopleRun ^ ($longestDistancePeopleRun >>> 32));
        final long $slowestAveragePace = this.getSlowestAveragePace();
        result = result * 59 + (int) ($slowestAveragePace ^ ($slowestAveragePace >>> 32));
        final long $delayTimeForSteps = Double.doubleToLongBits(this.getDelayTimeForSteps());
        result = result * 59 + (int) ($delayTimeForSteps ^ ($delayTimeForSteps >>> 32));
        result = result * 59 + this.getCurrentFrequencyDurationUpperLimit();
        final long $currentFrequencyDiffLowerLimit = Double.doubleToLongBits(this.getCurrentFrequencyDiffLowerLimit());
        result = result * 59 + (int) ($currentFrequencyDiffLowerLimit ^ ($currentFrequencyDiffLowerLimit >>> 32));
        final long $stepHeartbeat = Double.doubleToLongBits(this.getStepHeartbeat());
        result = result * 59 + (int) ($stepHeartbeat ^ ($stepHeartbeat >>> 32));
        final long $minStepLength = Double.doubleToLongBits(this.getMinStepLength());
        result = result * 59 + (int) ($minStepLength ^ ($minStepLength >>> 32));
        final long $maxStepLength = Double.doubleToLongBits(this.getMaxStepLength());
        result = result * 59 + (int) ($maxStepLength ^ ($maxStepLength >>> 32));
        result = result * 59 + this.getMoveFrequencyLowerLimit();
        result = result * 59 + this.getPauseFrequencyUpperLimit();
        final long $autoPauseHeartbeat = Double.doubleToLongBits(this.getAutoPauseHeartbeat());
        result = result * 59 + (int) ($autoPauseHeartbeat ^ ($autoPauseHeartbeat >>> 32));
        result = result * 59 + this.getDurationForPauseCheck();
        result = result * 59 + this.getDurationForResumeCheck();
        result = result * 59 + this.getStepCountForResumeCheck();
        final long $diffDistanceThresholdForLine = Double.doubleToLongBits(this.getDiffDistanceThresholdForLine());
        result = result * 59 + (int) ($diffDistanceThresholdForLine ^ ($diffDistanceThresholdForLine >>> 32));
        // Booleans contribute 79 for true and 97 for false; both are non-zero, so the flag always
        // moves the result.
        result = result * 59 + (this.getGpsDeviationForMapbox() ? 79 : 97);
        result = result * 59 + this.getDelayTimeForGEOPoint();
        final long $delayTimeForStepPointInMillis = this.getDelayTimeForStepPointInMillis();
        result = result * 59 + (int) ($delayTimeForStepPointInMillis ^ ($delayTimeForStepPointInMillis >>> 32));
        final long $smoothWindowSizeInSecond = this.getSmoothWindowSizeInSecond();
        result = result * 59 + (int) ($smoothWindowSizeInSecond ^ ($smoothWindowSizeInSecond >>> 32));
        result = result * 59 + this.getSmoothAccuracyThreshold();
        // Float.floatToIntBits collapses every NaN to one bit pattern but keeps 0.0f and -0.0f
        // apart, the same outcome Float.compare gives in equals.
        result = result * 59 + Float.floatToIntBits(this.getAltitudeDiffThreshold());
        result = result * 59 + Float.floatToIntBits(this.getCycleAutoPauseSpeedThresholdInKH());
        result = result * 59 + this.getCycleAutoPausePointCount();
        result = result * 59 + Float.floatToIntBits(this.getCycleAutoContinueSpeedThresholdInKH());
        result = result * 59 + this.getCycleAutoContinuePointCount();
        result = result * 59 + Float.floatToIntBits(this.getCyclingCaloriesBurnedConstantsK1());
        result = result * 59 + Float.floatToIntBits(this.getCyclingCaloriesBurnedConstantsK2());
        result = result * 59 + Float.floatToIntBits(this.getCyclingCaloriesBurnedBicycleWeightInKg());
        result = result * 59 + this.getPressureTimeThresholdInSecond();
        result = result * 59 + Float.floatToIntBits(this.getPressurePercentThreshold());
        final long $gpsLostTimerDelayInSecond = this.getGpsLostTimerDelayInSecond();
        result = result * 59 + (int) ($gpsLostTimerDelayInSecond ^ ($gpsLostTimerDelayInSecond >>> 32));
        result = result * 59 + this.getZoomLevel();
        result = result * 59 + Float.floatToIntBits(this.getSportMapZoomLevel());
        result = result * 59 + this.getRouteStartEndThreshold();
        result = result * 59 + this.getRouteStartEndAccuracyThreshold();
        result = result * 59 + (this.getPointSmoothDisabled() ? 79 : 97);
        result = result * 59 + Float.floatToIntBits(this.getMinSlopeForCalories());
        result = result * 59 + Float.floatToIntBits(this.getSpeedForEnableCyclingAutoPauseInKH());
        result = result * 59 + Float.floatToIntBits(this.getDrawThresholdForAutoPause());
        final long $treadmillHeartbeat = Double.doubleToLongBits(this.getTreadmillHeartbeat());
        result = result * 59 + (int) ($treadmillHeartbeat ^ ($treadmillHeartbeat >>> 32));
        final long $treadmillStepFrequencyLowerLimit = this.getTreadmillStepFrequencyLowerLimit();
        result = result * 59 + (int) ($treadmillStepFrequencyLowerLimit ^ ($treadmillStepFrequencyLowerLimit >>> 32));
        final long $treadmillStepFrequencyUpperLimit = this.getTreadmillStepFrequencyUpperLimit();
        result = result * 59 + (int) ($treadmillStepFrequencyUpperLimit ^ ($treadmillStepFrequencyUpperLimit >>> 32));
        result = result * 59 + Float.floatToIntBits(this.getTreadmillCalibrateRangeAbs());
        result = result * 59 + this.getStepsThresholdToShowMaxSteps();
        result = result * 59 + this.getRouteUGCLevel();
        result = result * 59 + this.getUnreliablePointAccuracyRadiusLowerLimit();
        result = result * 59 + this.getUnreliablePointSpeedLowerLimit();
        result = result * 59 + Float.floatToIntBits(this.getUnreliablePointSpeedLowestLimit());
        result = result * 59 + Float.floatToIntBits(this.getUnreliableAccelerationLowerLimit());
        result = result * 59 + this.getPaceRunAudioFirst();
        result = result * 59 + this.getPaceRunThreshold1();
        result = result * 59 + this.getPaceRunThreshold2();
        result = result * 59 + this.getPaceRunAudioInterval();
        result = result * 59 + this.getPaceRunDisplayInterval();
        result = result * 59 + this.getZoomLevelMin();
        result = result * 59 + this.getPitchDefault();
        result = result * 59 + this.getPitchAOI();
        result = result * 59 + this.getPitchBearing();
        result = result * 59 + Float.floatToIntBits(this.getGestureDelay());
        final long $heartRateHeartbeat = this.getHeartRateHeartbeat();
        result = result * 59 + (int) ($heartRateHeartbeat ^ ($heartRateHeartbeat >>> 32));
        result = result * 59 + Float.floatToIntBits(this.getPillarUpperDeviation());
        result = result * 59 + Float.floatToIntBits(this.getPillarLowerDeviation());
        result = result * 59 + Float.floatToIntBits(this.getMusicRunDeviation());
        result = result * 59 + (this.getNeteaseMusicDisplay() ? 79 : 97);
        result = result * 59 + this.getLiveCheerAudioDuration();
        result = result * 59 + this.getMaxSpeedForCaloriesInKmH();
        result = result * 59 + Float.floatToIntBits(this.getGpsFeedbackAbnormalSeconds());
        result = result * 59 + Float.floatToIntBits(this.getGpsFeedbackNormalSeconds());
        result = result * 59 + this.getGpsFeedbackCount();
        result = result * 59 + Float.floatToIntBits(this.getGpsLostHorizontalAccuracy());
        result = result * 59 + this.getHeartDefaultAudioIntervalTime();
        result = result * 59 + this.getHeartInRangeIntervalTime();
        result = result * 59 + this.getHeartOutOfRangeIntervalTime();
        result = result * 59 + this.getAutoPauseStepThreshold();
        result = result * 59 + (this.getEnableNetworkPoints() ? 79 : 97);
        // The private field is hashed like the others, keeping hashCode consistent with equals,
        // which also compares it.
        result = result * 59 + this.getTrackOffsetWarningWeight();
        final Object $version = this.getVersion();
        // A null version contributes 43; a non-null one contributes String.hashCode.
        result = result * 59 + ($version == null ? 43 : $version.hashCode());
        final Object $trainType = this.getTrainType();
        // A null trainType also contributes 43; a non-null one contributes its own hashCode.
        result = result * 59 + ($trainType == null ? 43 : $trainType.hashCode());
        return result;
    }

    public double getAutoPauseHeartbeat() {
        return autoPauseHeartbeat;
    }

    public int getPaceRunThreshold2() {
        return paceRunThreshold2;
    }

    public int getAutoPauseStepThreshold() {
        return autoPauseStepThreshold;
    }

    public int getPauseFrequencyUpperLimit() {
        return pauseFrequencyUpperLimit;
    }

    public double getCurrentFrequencyDiffLowerLimit() {
        return currentFrequencyDiffLowerLimit;
    }

    public float getPillarLowerDeviation() {
        return pillarLowerDeviation;
    }

    public int getCurrentFrequencyDurationUpperLimit() {
        return currentFrequencyDurationUpperLimit;
    }

    public float getPillarUpperDeviation() {
        return pillarUpperDeviation;
    }

    public int getCurrentPaceSmoothDistanceLowerLimit() {
        return currentPaceSmoothDistanceLowerLimit;
    }

    public int getPitchAOI() {
        return pitchAOI;
    }

    public int getCurrentPaceSmoothDurationLowerLimit() {
        return currentPaceSmoothDurationLowerLimit;
    }

    public int getPitchBearing() {
        return pitchBearing;
    }

    public double getCurrentPaceTooFastPercentUpperLimit() {
        return currentPaceTooFastPercentUpperLimit;
    }

    public int getPitchDefault() {
        return pitchDefault;
    }

    public double getCurrentPaceTooFastPercentUpperLimit2() {
        return currentPaceTooFastPercentUpperLimit2;
    }

    public int getPointsBetweenKmThreshold() {
        return pointsBetweenKmThreshold;
    }

    public int getCycleAutoContinuePointCount() {
        return cycleAutoContinuePointCount;
    }

    public int getPoorQualityGEOPointRadius() {
        return poorQualityGEOPointRadius;
    }

    public float getCycleAutoContinueSpeedThresholdInKH() {
        return cycleAutoContinueSpeedThresholdInKH;
    }

    public int getPoorQualityGEOPointRadiusStrict() {
        return poorQualityGEOPointRadiusStrict;
    }

    public int getCycleAutoPausePointCount() {
        return cycleAutoPausePointCount;
    }

    public float getPressurePercentThreshold() {
        return pressurePercentThreshold;
    }

    public int getPressureTimeThresholdInSecond() {
        return pressureTimeThresholdInSecond;
    }

    @Override
    public String toString() {
        // Builds the text in declaration order with version and trainType first, and includes the
        // private field. String concatenation prints null references as "null", doubles through
        // Double.toString such as "1.0" or "NaN", and trainType through its own toString. A new
        // field must be added here, in equals and in hashCode to keep all three in step.
        return "OutdoorConfig(version=" + this.getVersion() + ", trainType=" + this.getTrainType() + ", heartbeat=" + this.getHeartbeat() + ", displacementLowerLimit=" + this.getDisplacementLowerLimit() + ", verticalDistanceThreshold=" + this.getVerticalDistanceThreshold() + ", rarefyingUpperLimitFact=" + this.getRarefyingUpperLimitFact() + ", currentPaceSmoothDurationLowerLimit=" + this.getCurrentPaceSmoothDurationLowerLimit() + ", currentPaceSmoothDistanceLowerLimit=" + this.getCurrentPaceSmoothDistanceLowerLimit() + ", autoCompleteUpperLimit=" + this.getAutoCompleteUpperLimit() + ", saveTotalDistanceLowerLimit=" + this.getSaveTotalDistanceLowerLimit() + ", saveTotalDurationLowerLimit=" + this.getSaveTotalDurationLowerLimit() + ", gpsSignalAccuracyThreshold=" + this.getGpsSignalAccuracyThreshold() + ", poorQualityGEOPointRadius=" + this.getPoorQualityGEOPointRadius() + ", poorQualityGEOPointRadiusStrict=" + this.getPoorQualityGEOPointRadiusStrict() + ", unreliablePointCurrentPaceLowerLimit=" + this.getUnreliablePointCurrentPaceLowerLimit() + ", unreliablePointCurrentPaceLowestLimit=" + this.getUnreliablePointCurrentPaceLowestLimit() + ", unreliablePointCurrentPaceHigherLimit=" + this.getUnreliablePointCurrentPaceHigherLimit() + ", unreliablePointAngleLowestLimit=" + this.getUnreliablePointAngleLowestLimit() + ", maxKmPaceUpperLimit=" + this.getMaxKmPaceUpperLimit() + ", maxHmPaceUpperLimit=" + this.getMaxHmPaceUpperLimit() + ", currentPaceTooFastPercentUpperLimit=" + this.getCurrentPaceTooFastPercentUpperLimit() + ", currentPaceTooFastPercentUpperLimit2=" + this.getCurrentPaceTooFastPercentUpperLimit2() + ", pointsBetweenKmThreshold=" + this.getPointsBetweenKmThreshold() + ", longestDurationPeopleRun=" + this.getLongestDurationPeopleRun() + ", longestDistancePeopleRun=" + this.getLongestDistancePeopleRun() + ", slowestAveragePace=" + this.getSlowestAveragePace() + ", delayTimeForSteps=" + this.getDelayTimeForSteps() + ", currentFrequencyDurationUpperLimit=" + this.getCurrentFrequencyDurationUpperLimit() + ", currentFrequencyDiffLowerLimit=" + this.getCurrentFrequencyDiffLowerLimit() + ", stepHeartbeat=" + this.getStepHeartbeat() + ", minStepLength=" + this.getMinStepLength() + ", maxStepLength=" + this.getMaxStepLength() + ", moveFrequencyLowerLimit=" + this.getMoveFrequencyLowerLimit() + ", pauseFrequencyUpperLimit=" + this.getPauseFrequencyUpperLimit() + ", autoPauseHeartbeat=" + this.getAutoPauseHeartbeat() + ", durationForPauseCheck=" + this.getDurationForPauseCheck() + ", durationForResumeCheck=" + this.getDurationForResumeCheck() + ", stepCountForResumeCheck=" + this.getStepCountForResumeCheck() + ", diffDistanceThresholdForLine=" + this.getDiffDistanceThresholdForLine() + ", gpsDeviationForMapbox=" + this.getGpsDeviationForMapbox() + ", delayTimeForGEOPoint=" + this.getDelayTimeForGEOPoint() + ", delayTimeForStepPointInMillis=" + this.getDelayTimeForStepPointInMillis() + ", smoothWindowSizeInSecond=" + this.getSmoothWindowSizeInSecond() + ", smoothAccuracyThreshold=" + this.getSmoothAccuracyThreshold() + ", altitudeDiffThreshold=" + this.getAltitudeDiffThreshold() + ", cycleAutoPauseSpeedThresholdInKH=" + this.getCycleAutoPauseSpeedThresholdInKH() + ", cycleAutoPausePointCount=" + this.getCycleAutoPausePointCount() + ", cycleAutoContinueSpeedThresholdInKH=" + this.getCycleAutoContinueSpeedThresholdInKH() + ", cycleAutoContinuePointCount=" + this.getCycleAutoContinuePointCount() + ", cyclingCaloriesBurnedConstantsK1=" + this.getCyclingCaloriesBurnedConstantsK1() + ", cyclingCaloriesBurnedConstantsK2=" + this.getCyclingCaloriesBurnedConstantsK2() + ", cyclingCaloriesBurnedBicycleWeightInKg=" + this.getCyclingCaloriesBurnedBicycleWeightInKg() + ", pressureTimeThresholdInSecond=" + this.getPressureTimeThresholdInSecond() + ", pressurePercentThreshold=" + this.getPressurePercentThreshold() + ", gpsLostTimerDelayInSecond=" + this.getGpsLostTimerDelayInSecond() + ", zoomLevel=" + this.getZoomLevel() + ", sportMapZoomLevel=" + this.getSportMapZoomLevel() + ", routeStartEndThreshold=" + this.getRouteStartEndThreshold() + ", routeStartEndAccuracyThreshold=" + this.getRouteStartEndAccuracyThreshold() + ", pointSmoothDisabled=" + this.getPointSmoothDisabled() + ", minSlopeForCalories=" + this.getMinSlopeForCalories() + ", speedForEnableCyclingAutoPauseInKH=" + this.getSpeedForEnableCyclingAutoPauseInKH() + ", drawThresholdForAutoPause=" + this.getDrawThresholdForAutoPause() + ", treadmillHeartbeat=" + this.getTreadmillHeartbeat() + ", treadmillStepFrequencyLowerLimit=" + this.getTreadmillStepFrequencyLowerLimit() + ", treadmillStepFrequencyUpperLimit=" + this.getTreadmillStepFrequencyUpperLimit() + ", treadmillCalibrateRangeAbs=" + this.getTreadmillCalibrateRangeAbs() + ", stepsThresholdToShowMaxSteps=" + this.getStepsThresholdToShowMaxSteps() + ", routeUGCLevel=" + this.getRouteUGCLevel() + ", unreliablePointAccuracyRadiusLowerLimit=" + this.getUnreliablePointAccuracyRadiusLowerLimit() + ", unreliablePointSpeedLowerLimit=" + this.getUnreliablePointSpeedLowerLimit() + ", unreliablePointSpeedLowestLimit=" + this.getUnreliablePointSpeedLowestLimit() + ", unreliableAccelerationLowerLimit=" + this.getUnreliableAccelerationLowerLimit() + ", paceRunAudioFirst=" + this.getPaceRunAudioFirst() + ", paceRunThreshold1=" + this.getPaceRunThreshold1() + ", paceRunThreshold2=" + this.getPaceRunThreshold2() + ", paceRunAudioInterval=" + this.getPaceRunAudioInterval() + ", paceRunDisplayInterval=" + this.getPaceRunDisplayInterval() + ", zoomLevelMin=" + this.getZoomLevelMin() + ", pitchDefault=" + this.getPitchDefault() + ", pitchAOI=" + this.getPitchAOI() + ", pitchBearing=" + this.getPitchBearing() + ", gestureDelay=" + this.getGestureDelay() + ", heartRateHeartbeat=" + this.getHeartRateHeartbeat() + ", pillarUpperDeviation=" + this.getPillarUpperDeviation() + ", pillarLowerDeviation=" + this.getPillarLowerDeviation() + ", musicRunDeviation=" + this.getMusicRunDeviation() + ", neteaseMusicDisplay=" + this.getNeteaseMusicDisplay() + ", liveCheerAudioDuration=" + this.getLiveCheerAudioDuration() + ", maxSpeedForCaloriesInKmH=" + this.getMaxSpeedForCaloriesInKmH() + ", gpsFeedbackAbnormalSeconds=" + this.getGpsFeedbackAbnormalSeconds() + ", gpsFeedbackNormalSeconds=" + this.getGpsFeedbackNormalSeconds() + ", gpsFeedbackCount=" + this.getGpsFeedbackCount() + ", gpsLostHorizontalAccuracy=" + this.getGpsLostHorizontalAccuracy() + ", heartDefaultAudioIntervalTime=" + this.getHeartDefaultAudioIntervalTime() + ", heartInRangeIntervalTime=" + this.getHeartInRangeIntervalTime() + ", heartOutOfRangeIntervalTime=" + this.getHeartOutOfRangeIntervalTime() + ", autoPauseStepThreshold=" + this.getAutoPauseStepThreshold() + ", enableNetworkPoints=" + this.getEnableNetworkPoints() + ", trackOffsetWarningWeight=" + this.getTrackOffsetWarningWeight() + ")";
    }

    public float getCycleAutoPauseSpeedThresholdInKH() {
        return cycleAutoPauseSpeedThresholdInKH;
    }

    /**
     * This int field feeds equals, hashCode and toString through this getter like every other
     * field.
     */
    public int getRarefyingUpperLimitFact() {
        return rarefyingUpperLimitFact;
    }

    public float getCyclingCaloriesBurnedBicycleWeightInKg() {
        return cyclingCaloriesBurnedBicycleWeightInKg;
    }

    public int getRouteStartEndAccuracyThreshold() {
        return routeStartEndAccuracyThreshold;
    }

    public float getCyclingCaloriesBurnedConstantsK1() {
        return cyclingCaloriesBurnedConstantsK1;
    }

    public int getRouteStartEndThreshold() {
        return routeStartEndThreshold;
    }

    public float getCyclingCaloriesBurnedConstantsK2() {
        return cyclingCaloriesBurnedConstantsK2;
    }

    public int getRouteUGCLevel() {
        return routeUGCLevel;
    }

    /**
     * Returns the int GEO-point delay; its step-point counterpart is a long, and no code here
     * relates the two.
     */
    public int getDelayTimeForGEOPoint() {
        return delayTimeForGEOPoint;
    }

    public int getSaveTotalDistanceLowerLimit() {
        return saveTotalDistanceLowerLimit;
    }

    /**
     * Returns the long step-point delay as stored, with no conversion despite the unit in its
     * name.
     */
    public long getDelayTimeForStepPointInMillis() {
        return delayTimeForStepPointInMillis;
    }

    /**
     * Returns the value exactly as assigned; a new instance yields 0, and the class enforces no
     * lower bound of its own.
     */
    public int getSaveTotalDurationLowerLimit() {
        return saveTotalDurationLowerLimit;
    }
}
