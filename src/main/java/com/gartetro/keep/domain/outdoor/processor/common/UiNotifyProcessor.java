/*
 * Gathers what the UI needs and posts it on the default EventBus as a UiDataNotifyEvent, carrying
 * the latest point, the geo point list, the config and a route. Each normal point becomes the
 * latest point and, when it is a geo point and not fake, is appended to a list kept for the whole
 * session. An event follows each point and each second-count change. Draft recovery rebuilds the
 * list and the latest point from the stored activity and attaches a handler filled with stored
 * totals. Outside release mode, non-normal points with process label 31 are posted one by one as
 * UiSmoothPointEvent.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.event.outdoor.SecondCountChangeEvent;
import com.gartetro.keep.data.event.outdoor.UiDataNotifyEvent;
import com.gartetro.keep.data.event.outdoor.UiSmoothPointEvent;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

import de.greenrobot.event.EventBus;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class UiNotifyProcessor extends AbstractPointProcessor {

    /**
     * When true, no UiSmoothPointEvent is posted.
     */
    private final boolean isRelease;

    /**
     * Only ever appended to here and never cleared; this list is handed to every
     * UiDataNotifyEvent.
     */
    private final List<LocationRawData> geoPointDataList;
    private final OutdoorConfig outdoorConfig;
    private LocationRawData lastLocationRawData;
    /**
     * Assigned only by draft recovery; it stays null in a session that was not recovered.
     */
    private OutdoorRoute outdoorRoute;

    public UiNotifyProcessor(boolean isRelease, OutdoorConfig outdoorConfig) {
        this.isRelease = isRelease;
        this.outdoorConfig = outdoorConfig;
        this.geoPointDataList = new ArrayList<>();
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        this.lastLocationRawData = locationRawData;
        if (locationRawData.isGeoPoint() && !locationRawData.isFake()) {
            geoPointDataList.add(locationRawData);
        }
        doNotifyUi(null);
    }

    @Override
    protected void doProcessNonNormal(LocationRawData locationRawData) {
        if (!isRelease && locationRawData.getProcessLabel() == 31) {
            UiSmoothPointEvent uiSmoothPointEvent = new UiSmoothPointEvent(locationRawData);
            EventBus.getDefault().post(uiSmoothPointEvent);
        }
    }

    //CHECKSTYLE:OFF
    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();

        if (outdoorActivity != null) {
            long startTimeInMillis = OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime());

            for (OutdoorGEOPoint outdoorGEOPoint : outdoorActivity.getGeoPoints()) {
                // Only stored points with process label 0 are rebuilt, and fake ones are skipped,
                // as in doProcess.
                if (outdoorGEOPoint.getProcessLabel() == 0) {
                    // Stored timestamps are converted relative to the activity start time before
                    // rebuilding the point.
                    long time = OutdoorRealmUtils.convertToNormalTime(outdoorGEOPoint.getTimestamp(), startTimeInMillis);
                    LocationRawData locationRawData = outdoorGEOPoint.createLocationRawData(time);
                    if (!locationRawData.isFake()) {
                        geoPointDataList.add(locationRawData);
                        lastLocationRawData = locationRawData;
                    }
                }
            }

            RealmList<OutdoorStepPoint> stepPoints = outdoorActivity.getStepPoints();

            if (!stepPoints.isEmpty()) {
                OutdoorStepPoint lastStepPoint = stepPoints.last();
                long time = OutdoorRealmUtils.convertToNormalTime(lastStepPoint.getTimestamp(), startTimeInMillis);
                // The last step point replaces the latest point only if no geo point was rebuilt
                // or the step point is later than that geo point.
                if (lastLocationRawData == null || lastLocationRawData.getTime() < time) {
                    lastLocationRawData = lastStepPoint.createLocationRawData(time);
                }
            }

            // The cast drops fractional seconds, so a stored 95.9 posts 95.
            int secondCount = (int) outdoorActivity.getTotalDuration();
            EventBus.getDefault().post(new SecondCountChangeEvent(secondCount));

            if (lastLocationRawData != null) {
                // The rebuilt point carries no processed state, so a new handler is filled from
                // the stored totals: the duration times 1000 for milliseconds and the calories
                // times 1000.
                LocationRawData.ProcessDataHandler handler = new LocationRawData.ProcessDataHandler();
                handler.setTotalTimeInMillis((long) (outdoorActivity.getTotalDuration() * 1000.0F));
                handler.setStartTimeInMillis(OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime()));
                handler.setTotalCaloriesInCal(outdoorActivity.getTotalCalories() * 1000L);

                lastLocationRawData.setProcessDataHandler(handler);
                lastLocationRawData.setCurrentTotalDistance(outdoorActivity.getTotalDistance());

                handler.setIntervalRun(outdoorActivity.isIntervalRunAvailable());
                // Phase state is rebuilt only for interval runs, from the stored phases and the
                // finished phase count.
                if (handler.isIntervalRun()) {
                    int finishedPhaseCount = outdoorActivity.getFinishedPhaseCount();
                    handler.setWorkoutName(outdoorActivity.getWorkoutName());
                    OutdoorUtils.updateDataHandlerForPhase(handler, outdoorActivity.getPhases(), finishedPhaseCount, realmDataSource);
                }
            }

            outdoorRoute = outdoorActivity.getRouteSimilarity();
        }
    }
    //CHECKSTYLE:ON

    @Override
    protected void doNotifyUi(DailyWorkout workoutInfo) {
        // Nothing is posted until there is a geo point or a latest point. After any processed
        // point, lastLocationRawData is set, so an event always follows.
        if (!CollectionUtils.isEmpty(geoPointDataList) || lastLocationRawData != null) {
            UiDataNotifyEvent event = new UiDataNotifyEvent(lastLocationRawData, geoPointDataList, outdoorConfig,
                    outdoorRoute);
            EventBus.getDefault().post(event);

        }
    }

    @Override
    protected void doSecondCountChange(int secondCount) {
        doNotifyUi(null);
    }

    @Override
    protected void doRequestSecondCount() {
        // The activity is read without a null check, so a stored activity must exist when a second
        // count is requested.
        int secondCount = (int) realmDataSource.getOutdoorActivity().getTotalDuration();
        EventBus.getDefault().post(new SecondCountChangeEvent(secondCount));
    }
}
