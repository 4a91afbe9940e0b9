/*
 * Plays a one-time voice cue when a runner on a point-to-point route first comes near its start
 * and later near its end. Each point reloads the route from the provider and is skipped when there
 * is no route, when the end cue has already been handled, when the point is not a geo point, or
 * when the route is a loop or track. The start check runs before the end check, so one point
 * triggers at most one cue, and the point saved by the start cue feeds the end check's distance
 * test.
 */
package com.gartetro.keep.domain.outdoor.processor.route;

import com.gartetro.keep.data.event.outdoor.player.PlayRouteStartEndPointSoundEvent;
import com.gartetro.keep.data.event.outdoor.player.RouteSegmentTypeSoundEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.route.OutdoorItemRouteDetailEntity;
import com.gartetro.keep.data.preference.provider.OutdoorRouteDataProvider;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

import de.greenrobot.event.EventBus;

public class RouteSoundProcessor extends AbstractPointProcessor {

    private OutdoorConfig outdoorConfig;

    private OutdoorRouteDataProvider outdoorRouteDataProvider;

    private OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData routeData;

    /**
     * Both flags only ever go from true to false; once shouldPlayEndSound is false, every later
     * point is ignored.
     */
    private boolean shouldPlayStartSound = true;
    private boolean shouldPlayEndSound = true;

    /**
     * Set when the start cue fires; its cumulative distance is the baseline for
     * checkTotalDistanceDiff.
     */
    private LocationRawData startPointLocationData;

    public RouteSoundProcessor(OutdoorConfig outdoorConfig, OutdoorRouteDataProvider outdoorRouteDataProvider) {
        super();
        this.outdoorConfig = outdoorConfig;
        this.outdoorRouteDataProvider = outdoorRouteDataProvider;
    }

    @Override
    protected void doProcess(LocationRawData data) {
        routeData = outdoorRouteDataProvider.getRouteData();
        if (routeData == null || !shouldPlayEndSound || !data.isGeoPoint()
                || RouteSegmentTypeSoundEvent
                .RouteSegmentType.LOOP.getType().equalsIgnoreCase(routeData.getSegmentType())
                || RouteSegmentTypeSoundEvent
                .RouteSegmentType.TRACK.getType().equalsIgnoreCase(routeData.getSegmentType())) {
            return;
        }
        if (checkShouldPlayStartSound(data)) {
            startSoundTrigger(data);
        } else if (checkShouldPlayEndSound(data)) {
            endSoundTrigger(data);
        }
    }

    private void startSoundTrigger(LocationRawData data) {
        shouldPlayStartSound = false;
        startPointLocationData = data;
        EventBus.getDefault().post(new PlayRouteStartEndPointSoundEvent(true));
    }

    private void endSoundTrigger(LocationRawData data) {
        shouldPlayEndSound = false;
        // The end event is posted only if the start cue already fired, but the end flag is cleared
        // either way, which stops all further processing.
        if (!shouldPlayStartSound) {
            EventBus.getDefault().post(new PlayRouteStartEndPointSoundEvent(false));
        }
    }

    @Override
    protected void doRecoveryFromDraft(boolean inTrainingSchedule) {
        // Clearing both flags makes doProcess return early for every point of a recovered
        // activity, so neither cue plays again.
        shouldPlayStartSound = false;
        shouldPlayEndSound = false;
    }

    private boolean checkShouldPlayStartSound(LocationRawData data) {
        double[] startPoint = routeData.getStartPoint().getCoordinates();
        // Only the coordinate pair is filled in, with index 1 passed before index 0; every other
        // field is zero or false.
        LocationRawData startPointLocationData =
                new LocationRawData(0, startPoint[1], startPoint[0], 0, 0, 0, 0, false, 0, 0, 0, 0);
        // Needs the start cue pending, an accuracy value no greater than the configured threshold,
        // and a distance to the route start within the configured radius.
        return shouldPlayStartSound && (data.getAccuracy() <= outdoorConfig.getRouteStartEndAccuracyThreshold())
                && OutdoorUtils.getDistance(data, startPointLocationData) <= outdoorConfig.getRouteStartEndThreshold();
    }

    private boolean checkShouldPlayEndSound(LocationRawData data) {
        double[] endPoint = routeData.getEndPoint().getCoordinates();
        LocationRawData endPointLocation = new LocationRawData(0, endPoint[1], endPoint[0],
                0, 0, 0, 0, false, 0, 0, 0, 0);
        // Passing near the end point does not fire the cue until the cumulative-distance test also
        // holds.
        return shouldPlayEndSound && (data.getAccuracy() <= outdoorConfig.getRouteStartEndAccuracyThreshold())
                && OutdoorUtils.getDistance(data, endPointLocation) <= outdoorConfig.getRouteStartEndThreshold()
                && checkTotalDistanceDiff(data);
    }

    private boolean checkTotalDistanceDiff(LocationRawData data) {
        if (startPointLocationData != null) {
            double distance = data.getCurrentTotalDistance() - startPointLocationData.getCurrentTotalDistance();
            // Example: for a route distance of 5000, at least 750 must be covered since the start
            // cue and the running total must reach 5000; without a recorded start, the proximity
            // tests alone decide.
            return distance >= 0.15 * routeData.getDistance()
                    && data.getCurrentTotalDistance() >= routeData.getDistance();
        }
        return true;
    }
}
