/*
 * Rescales every time value in an outdoor activity by a factor of 100, in place: the up methods
 * multiply and the down methods divide. The activity methods walk the heart-rate samples (both
 * timestamp and time axis), the geo and step points, the interval-run phases, and the cross-km and
 * special-distance points, all through the two arithmetic helpers at the bottom. Nothing records
 * whether an object was already scaled, so each object must be scaled once per direction; scaling
 * up twice leaves values 10,000 times larger.
 */
package app.outdoor;

import com.gartetro.keep.data.persistence.model.HeartRate;
import com.gartetro.keep.data.persistence.model.IntervalRunData;
import com.gartetro.keep.data.persistence.model.OutdoorActivity;
import com.gartetro.keep.data.persistence.model.OutdoorBasePoint;
import com.gartetro.keep.data.persistence.model.OutdoorCrossKmPoint;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;
import com.gartetro.keep.data.persistence.model.OutdoorPhase;
import com.gartetro.keep.data.persistence.model.OutdoorSpecialDistancePoint;

import app.util4.CollectionUtils;

import java.util.List;

public class OutdoorUnitScaler {

    public static void scaleHeartRateUp(HeartRate heartRate) {
        // A null holder or an empty sample list makes this a no-op; the down direction uses the
        // same guard.
        if (heartRate == null || CollectionUtils.isEmpty(heartRate.getHeartRates())) {
            return;
        }

        for (OutdoorHeartRate outdoorHeartRate : heartRate.getHeartRates()) {
            outdoorHeartRate.setTimestamp(multiplyByHundred(outdoorHeartRate.getTimestamp()));
            outdoorHeartRate.setTimeAxis(multiplyByHundred(outdoorHeartRate.getTimeAxis()));
        }
    }

    public static void scaleActivityUp(OutdoorActivity activity) {
        // Heart rate and interval data may be absent, but the geo, step, cross-km and
        // special-distance lists are iterated directly, so their getters must return non-null
        // lists.
        scaleHeartRateUp(activity.getHeartRate());
        scalePointsUp(activity.getGeoPoints());
        scalePointsUp(activity.getStepPoints());
        final IntervalRunData intervalRunData = activity.getIntervalRunData();
        if (intervalRunData != null && !CollectionUtils.isEmpty(intervalRunData.getPhases())) {
            for (OutdoorPhase phase : intervalRunData.getPhases()) {
                phase.setTimestamp(multiplyByHundred(phase.getTimestamp()));
            }
        }
        for (OutdoorCrossKmPoint point : activity.getCrossKmPoints()) {
            point.setTimestamp(multiplyByHundred(point.getTimestamp()));
        }
        for (OutdoorSpecialDistancePoint point : activity.getSpecialDistancePoints()) {
            point.setTimestamp(multiplyByHundred(point.getTimestamp()));
        }
    }

    public static <T extends OutdoorBasePoint> void scalePointsUp(List<T> points) {
        for (T point : points) {
            point.setTimestamp(multiplyByHundred(point.getTimestamp()));
        }
    }

    public static void scaleHeartRateDown(HeartRate heartRate) {
        if (heartRate == null || CollectionUtils.isEmpty(heartRate.getHeartRates())) {
            return;
        }

        for (OutdoorHeartRate outdoorHeartRate : heartRate.getHeartRates()) {
            outdoorHeartRate.setTimestamp(divideByHundred(outdoorHeartRate.getTimestamp()));
            outdoorHeartRate.setTimeAxis(divideByHundred(outdoorHeartRate.getTimeAxis()));
        }
    }

    public static void scaleActivityDown(OutdoorActivity activity) {
        scaleHeartRateDown(activity.getHeartRate());
        scalePointsDown(activity.getGeoPoints());
        scalePointsDown(activity.getStepPoints());
        final IntervalRunData intervalRunData = activity.getIntervalRunData();
        if (intervalRunData != null && !CollectionUtils.isEmpty(intervalRunData.getPhases())) {
            for (OutdoorPhase phase : intervalRunData.getPhases()) {
                phase.setTimestamp(divideByHundred(phase.getTimestamp()));
            }
        }
        for (OutdoorCrossKmPoint point : activity.getCrossKmPoints()) {
            point.setTimestamp(divideByHundred(point.getTimestamp()));
        }
        for (OutdoorSpecialDistancePoint point : activity.getSpecialDistancePoints()) {
            point.setTimestamp(divideByHundred(point.getTimestamp()));
        }
    }

    public static <T extends OutdoorBasePoint> void scalePointsDown(List<T> points) {
        for (T point : points) {
            point.setTimestamp(divideByHundred(point.getTimestamp()));
        }
    }

    /**
     * Long multiplication wraps silently past Long.MAX_VALUE / 100, so only values below that
     * bound scale up correctly.
     */
    public static long multiplyByHundred(long value) {
        return value * 100;
    }

    /**
     * Integer division truncates toward zero, so down then up is lossy: 12345 becomes 123, then
     * 12300. Up then down restores the value exactly.
     */
    public static long divideByHundred(long value) {
        return value / 100;
    }
}
