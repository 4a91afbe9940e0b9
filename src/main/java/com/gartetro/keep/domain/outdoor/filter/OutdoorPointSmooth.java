/*
 * Smooths inaccurate accepted geo points and posts every point it receives as a
 * LocationSmoothedEvent. addLocation keeps a time-bounded window of recent accepted geo points.
 * When a new point's accuracy value exceeds the threshold, handleLocation fits a straight line per
 * axis over the window and predicts the position at the new point's time. It then overwrites the
 * point's coordinates with a weighted blend of measured and predicted values. setPause clears the
 * window so that no prediction spans a pause, and resetOutdoorConfig can change the window size,
 * the threshold and the enable flag at any time.
 */
package com.gartetro.keep.domain.outdoor.filter;

import android.util.Pair;

import com.gartetro.keep.common.utils.math.DataPoint;
import com.gartetro.keep.common.utils.math.RegressionLine;
import com.gartetro.keep.data.event.outdoor.LocationSmoothedEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

import de.greenrobot.event.EventBus;

import java.util.Deque;
import java.util.LinkedList;

public class OutdoorPointSmooth {

    /**
     * Accepted geo points, oldest first. Points are added after smoothing, so later predictions
     * build on smoothed coordinates.
     */
    private final Deque<LocationRawData> locationWindow;

    private long windowSizeInMillis;
    private int accuracyThreshold;

    private boolean isEnabled;
    /**
     * When false, the unmodified copy of each smoothed point is also posted.
     */
    private boolean isRelease;

    public OutdoorPointSmooth(OutdoorConfig outdoorConfig, boolean isRelease) {
        this.isRelease = isRelease;

        this.locationWindow = new LinkedList<>();
        resetOutdoorConfig(outdoorConfig);
    }

    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {
        // The configured seconds become milliseconds; for example, 10 becomes 10000.
        windowSizeInMillis = outdoorConfig.getSmoothWindowSizeInSecond() * 1000L;
        accuracyThreshold = outdoorConfig.getSmoothAccuracyThreshold();
        isEnabled = !outdoorConfig.isPointSmoothDisabled();
    }

    public void addLocation(LocationRawData locationData) {
        // Disabled smoothing, rejected points and non-geo points bypass the window but are still
        // posted below.
        if (isEnabled && locationData.getProcessLabel() == 0 && locationData.isGeoPoint()) {
            // Evicts points more than the window span older than the new point. With a 10000 ms
            // window and a new point at 25000, points before 15000 go; a point at exactly 15000
            // stays, because the test is strict.
            while (!locationWindow.isEmpty() && (locationData.getTime() - locationWindow.getFirst().getTime()) > windowSizeInMillis) {
                locationWindow.removeFirst();
            }

            // Smoothing runs before the point is added, so the fit uses only earlier points.
            if (locationData.getAccuracy() > accuracyThreshold) {
                handleLocation(locationData);
            }

            locationWindow.addLast(locationData);
        }

        EventBus.getDefault().post(new LocationSmoothedEvent(locationData));

    }

    public void setPause() {
        locationWindow.clear();
    }

    private void handleLocation(LocationRawData locationData) {
        // A line needs at least two points.
        if (locationWindow.size() < 2) {
            return;
        }

        long lastTime = locationWindow.getLast().getTime();

        if (locationData.getTime() - lastTime > windowSizeInMillis) {
            return;
        }

        if (!isRelease) {
            // Post the original inaccurate point for debugging, labelled 31
            LocationRawData locationInvalidData = new LocationRawData(locationData);
            locationInvalidData.setProcessLabel(31);
            EventBus.getDefault().post(new LocationSmoothedEvent(locationInvalidData));
        }

        Pair<Double, Double> coordinate1 = predictNextCoordinate(locationData);
        Pair<Double, Double> coordinate2 = estimateCoordinate(locationData, coordinate1);

        // Coordinates are overwritten and flag 31 is added only when both blended values are real
        // numbers. Otherwise the point keeps its measured position.
        if (!(Double.isNaN(coordinate2.first) || Double.isNaN(coordinate2.second))) {
            locationData.setLatitude(coordinate2.first);
            locationData.setLongitude(coordinate2.second);
            locationData.addFlag(31);
        }
    }

    /**
     * Times are taken relative to the first window point, and latitude and longitude are each
     * fitted separately as a0 + a1 × elapsed time. Each fit is then evaluated at the new point's
     * elapsed time.
     */
    private Pair<Double, Double> predictNextCoordinate(LocationRawData locationData) {
        RegressionLine latLine = new RegressionLine();
        long startTime = locationWindow.getFirst().getTime();
        for (LocationRawData oldLocation : locationWindow) {
            latLine.addDataPoint(new DataPoint(oldLocation.getTime() - startTime, oldLocation.getLatitude()));
        }
        double prLatitude = latLine.getA0() + latLine.getA1() * (locationData.getTime() - startTime);

        RegressionLine lngLine = new RegressionLine();
        for (LocationRawData oldLocation : locationWindow) {
            lngLine.addDataPoint(new DataPoint(oldLocation.getTime() - startTime, oldLocation.getLongitude()));
        }
        double prLongitude = lngLine.getA0() + lngLine.getA1() * (locationData.getTime() - startTime);

        return new Pair<>(prLatitude, prLongitude);
    }

    private Pair<Double, Double> estimateCoordinate(LocationRawData locationData, Pair<Double, Double> coordinate1) {
        LocationRawData lastLocation = locationWindow.getLast();
        float distance = OutdoorUtils.getDistance(lastLocation, locationData);
        // k is the weight on the measured position, capped at 1. With threshold 30, accuracy 90
        // and a distance of 30 from the last point, k = 60/120 = 0.5, which is halfway between
        // measured and predicted. A larger jump pushes k toward 1.
        float k = (accuracyThreshold + distance) / (locationData.getAccuracy() + distance);
        k = Math.min(1, k);

        double prLatitude = k * locationData.getLatitude() + (1 - k) * coordinate1.first;
        double prLongitude = k * locationData.getLongitude() + (1 - k) * coordinate1.second;

        return new Pair<>(prLatitude, prLongitude);
    }
}
