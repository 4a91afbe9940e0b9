/*
 * Filters an ordered stream of location points, labels rejected ones with a process label, and
 * publishes results on the default EventBus. handleNewLocation is the entry point. It drops live
 * points during replay and tracks pause transitions. It then sends step points to handleStepPoint
 * and non-fake geo points to handleGeoPoint. locationWindow holds at most two accepted points: an
 * anchor that has already been posted, and a pending point whose final label waits on the next
 * accepted point. Rejected points that arrive while a point is pending wait in filteredLocations,
 * so events go out in arrival order. stopTrain, or the first paused point, flushes everything.
 */
package com.gartetro.keep.domain.outdoor.filter;

import com.gartetro.keep.data.event.outdoor.LocationFilteredByStepOneEvent;
import com.gartetro.keep.data.event.outdoor.LocationSpeedUpdateEvent;
import com.gartetro.keep.data.event.outdoor.LocationWithProcessLabelEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.utils.LocationFilterUtils;
import com.gartetro.keep.domain.outdoor.utils.RecordReplayUtils;

import de.greenrobot.event.EventBus;

import java.util.Deque;
import java.util.LinkedList;

public class OutdoorPointFilter {

    /**
     * Replaced by resetOutdoorConfig. Every filter check reads the current value, so a change
     * applies from the next point onward.
     */
    private OutdoorConfig outdoorConfig;

    /**
     * Size stays between zero and two: points are added at sizes zero and one, and at size two one
     * point is removed before each add.
     */
    private final Deque<LocationRawData> locationWindow;
    /**
     * Rejected points received while the window is full. They are posted, oldest first, right
     * after the pending window point is resolved.
     */
    private final Deque<LocationRawData> filteredLocations;

    /**
     * The pause flag from the previous accepted call. It is used to detect pause and resume
     * transitions and is carried in speed events.
     */
    private boolean isPausing;

    public OutdoorPointFilter(OutdoorConfig outdoorConfig) {
        resetOutdoorConfig(outdoorConfig);

        locationWindow = new LinkedList<>();
        filteredLocations = new LinkedList<>();
    }

    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {
        this.outdoorConfig = outdoorConfig;
    }

    public void handleNewLocation(LocationRawData locationData, boolean isPause) {
        // During replay, live points are ignored outright and no state changes.
        if (RecordReplayUtils.getInstance().isPlaying() && !locationData.isReplayPoint()) {
            return;
        }

        // Repeated paused points only report speed. Both queues stay untouched.
        if (isPause && isPausing) {
            outputSpeed(locationData);
            return;
        }

        // Only the first paused point is marked afterPause, and only the first unpaused point
        // after a pause is marked firstResume.
        if (isPause) {
            locationData.setAfterPause(true);
        } else if (isPausing) {
            locationData.setFirstResume(true);
        }

        // This is set before filtering, so any speed event from handleGeoPoint carries the new
        // pause state.
        isPausing = isPause;

        if (locationData.isStepPoint()) {
            handleStepPoint(locationData);
        } else {

            // Fake points skip all filtering. Only a fake point that is also the first paused
            // point gets posted, through clearAll below.
            if (!locationData.isFake()) {
                handleGeoPoint(locationData);
            }

            // The first paused point ends the segment: the window and held points are flushed,
            // then a fake point itself, which handleGeoPoint never posted or held.
            if (locationData.isAfterPause()) {
                clearAll(locationData.isFake() ? locationData : null);
            }
        }
    }

    /**
     * Flushes the pending window point and the held rejected points, so every point that was
     * received is posted.
     */
    public void stopTrain() {
        clearAll(null);
    }

    // Process labels: 0 normal, 11 displacement, 12 accuracy, 13 pace, 15 strict accuracy
    private void handleGeoPoint(LocationRawData locationData) {
        // Accuracy is checked first. Pace and displacement are checked only when the label is
        // still 0 after this.
        if (LocationFilterUtils.shouldFilterByAccuracy(locationData, outdoorConfig)) {
            locationData.setProcessLabel(12);
        }

        // First point of a segment: it is posted at once. It becomes the anchor only if accepted;
        // otherwise the window stays empty and the next point tries again.
        if (locationWindow.isEmpty()) {
            clearFilteredLocations();
            EventBus.getDefault().post(new LocationWithProcessLabelEvent(locationData));
            if (locationData.getProcessLabel() == 0) {
                locationWindow.addLast(locationData);
                EventBus.getDefault().post(new LocationFilteredByStepOneEvent(locationData));
            }
            return;
        }

        if (locationData.getProcessLabel() == 0) {
            LocationRawData lastLocationData = locationWindow.getLast();
            // Pace wins over displacement. A point that fails both checks is labelled 13 only.
            if (LocationFilterUtils.shouldFilterByPace(locationData, lastLocationData, outdoorConfig)) {
                locationData.setProcessLabel(13);
            } else
                if (LocationFilterUtils.shouldFilterByDisplacement(locationData, lastLocationData, outdoorConfig)) {
                    locationData.setProcessLabel(11);
                }
        }

        if (locationData.getProcessLabel() == 0) {
            EventBus.getDefault().post(new LocationFilteredByStepOneEvent(locationData));
        }

        // Speed is reported for accepted points and for displacement-rejected points, but not for
        // accuracy- or pace-rejected ones.
        if (locationData.getProcessLabel() == 0 ||
                locationData.getProcessLabel() == 11) {
            outputSpeed(locationData);
        }


        // With only an anchor, there is nothing pending to wait for. An accepted point becomes
        // pending, and a rejected one is posted straight away.
        if (locationWindow.size() == 1) {
            if (locationData.getProcessLabel() == 0) {
                locationWindow.addLast(locationData);
            } else {
                clearFilteredLocations();
                EventBus.getDefault().post(new LocationWithProcessLabelEvent(locationData));
            }
            return;
        }

        // The window is full, so a rejected point must wait until the pending point is posted.
        if (locationData.getProcessLabel() != 0) {
            filteredLocations.addLast(locationData);
            return;
        }

        // The new point, the pending point and the anchor decide the pending point's label. With
        // window [A, B] and new point C, a result of 0 keeps B as the anchor, giving [B, C]. A
        // nonzero result drops B, giving [A, C].
        int shouldDiluteResult = LocationFilterUtils.shouldDilute(locationData, locationWindow.getLast(), locationWindow.getFirst(), outdoorConfig);
        locationWindow.getLast().setProcessLabel(shouldDiluteResult);
        // The pending point is posted before the held rejected points, because those arrived after
        // it.
        EventBus.getDefault().post(new LocationWithProcessLabelEvent(locationWindow.getLast()));

        clearFilteredLocations();

        if (shouldDiluteResult == 0) {
            locationWindow.pollFirst();
        } else {
            locationWindow.pollLast();
        }
        locationWindow.addLast(locationData);
    }

    /**
     * With no pending point, a step point is simply posted. Otherwise the pending point is
     * resolved by the strict accuracy check. If it fails, it is labelled 15 and dropped; if it
     * passes, it becomes the anchor. Either way the window ends with one point, and pending, held
     * and step points are then posted in arrival order. Step points never enter the window.
     */
    private void handleStepPoint(LocationRawData stepLocationData) {
        if (locationWindow.size() <= 1) {
            EventBus.getDefault().post(new LocationWithProcessLabelEvent(stepLocationData));
        } else {
            LocationRawData lastLocationData = locationWindow.getLast();
            if (LocationFilterUtils.shouldFilterByAccuracyStrict(lastLocationData, outdoorConfig)) {
                lastLocationData.setProcessLabel(15);
                locationWindow.pollLast();
            } else {
                locationWindow.pollFirst();
            }

            EventBus.getDefault().post(new LocationWithProcessLabelEvent(lastLocationData));
            clearFilteredLocations();
            EventBus.getDefault().post(new LocationWithProcessLabelEvent(stepLocationData));
        }
    }

    private void clearAll(LocationRawData endLocation) {
        // Only the window's last point is still unposted; endLocation, a fake point, is never in it.
        if (locationWindow.size() > 1) {
            EventBus.getDefault().post(new LocationWithProcessLabelEvent(locationWindow.pollLast()));
        }

        // With the window empty, the next geo point starts a new segment through the empty-window
        // branch.
        locationWindow.clear();

        clearFilteredLocations();

        // The fake point is posted last, after every point that came before it.
        if (endLocation != null) {
            EventBus.getDefault().post(new LocationWithProcessLabelEvent(endLocation));
        }
    }

    private void outputSpeed(LocationRawData locationData) {
        // Only geo points whose location type is at most 1 produce a speed event. The event
        // carries the point's time and speed and the current pause flag.
        if (locationData.isGeoPoint() && locationData.getLocationType() <= 1) {
            EventBus.getDefault().post(new LocationSpeedUpdateEvent(locationData.getTime(), locationData.getSpeed(), isPausing));
        }
    }

    /**
     * Empties the held list oldest first, posting each point with the label it received when it
     * was rejected.
     */
    private void clearFilteredLocations() {
        while (!filteredLocations.isEmpty()) {
            EventBus.getDefault().post(new LocationWithProcessLabelEvent(filteredLocations.pollFirst()));
        }
    }
}
