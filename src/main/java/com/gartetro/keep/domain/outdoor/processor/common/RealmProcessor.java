/*
 * Persists each processed point and the activity record through the realm data source.
 * doStartTrain builds a new OutdoorActivity from the config, the schedule helper, theme, event,
 * workout and route data. It then creates the record and saves the workout phases and the running
 * target. A draft recovery skips all of this and instead rebuilds the last point from the stored
 * geo and step lists. Every point, normal or not, gets flag 51 before storage when its handler
 * reports auto-train, and stopping puts flag 29 on whichever stored point is latest.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import android.text.TextUtils;

import com.gartetro.keep.data.model.events.OutdoorEventsData;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.model.outdoor.RunningTargetType;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.OutdoorEventsProvider;
import com.gartetro.keep.data.preference.provider.OutdoorThemeDataProvider;
import com.gartetro.keep.data.preference.provider.ScheduleProvider;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.processor.target.RunningTargetHelper;
import com.gartetro.keep.domain.outdoor.target.RunningScheduleHelper;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

import io.realm.RealmList;

import java.util.List;

public class RealmProcessor extends AbstractPointProcessor {

    /**
     * Feel value given to every new record.
     */
    private static final int DEFAULT_EMO = 2;

    /**
     * Latest normal point, rebuilt on recovery from the newest stored geo or step point.
     */
    private LocationRawData lastLocationRawData;
    private final OutdoorConfig outdoorConfig;
    private final UserInfoDataProvider userInfoDataProvider;
    private final OutdoorThemeDataProvider outdoorThemeDataProvider;
    private final OutdoorEventsProvider outdoorEventsProvider;
    private final ScheduleProvider scheduleProvider;

    public RealmProcessor(OutdoorConfig outdoorConfig, SharedPreferenceProvider provider) {
        this.outdoorConfig = outdoorConfig;
        userInfoDataProvider = provider.getUserInfoDataProvider();
        outdoorThemeDataProvider = provider.getOutdoorThemeDataProvider();
        outdoorEventsProvider = provider.getOutdoorEventsProvider();
        scheduleProvider = provider.getScheduleProvider();
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        realmDataSource.addLocationData(checkAddAutoTrainFlag(locationRawData));
        lastLocationRawData = locationRawData;
    }

    @Override
    protected void doProcessNonNormal(LocationRawData locationRawData) {
        realmDataSource.addLocationData(checkAddAutoTrainFlag(locationRawData));
    }

    private LocationRawData checkAddAutoTrainFlag(LocationRawData locationRawData) {
        // The flag is added to the passed object itself, which is then returned.
        if (locationRawData.getProcessDataHandler().isAutoTrain()) {
            locationRawData.addFlag(51);
        }
        return locationRawData;
    }

    @Override
    protected void doStartTrain(long startTimeInMillis,
                                boolean isFromDraft,
                                DailyWorkout dailyWorkout,
                                OutdoorRoute outdoorRoute,
                                String trainSource) {
        // A draft resume reuses the stored record, so no new activity, phases or target are
        // created.
        if (isFromDraft) {
            return;
        }

        // Built fully in memory before createNewRecord stores it.
        OutdoorActivity outdoorActivity = new OutdoorActivity();
        outdoorActivity.setUserID(userInfoDataProvider.getUserId());
        outdoorActivity.setStartTime(OutdoorRealmUtils.convertToRealmTime(startTimeInMillis));
        outdoorActivity.setFeel(DEFAULT_EMO);
        outdoorActivity.setRegion("");
        outdoorActivity.setPolylineSnapshot("");
        outdoorActivity.setRawDataURL("");
        outdoorActivity.setConstantVersion(outdoorConfig.getVersion());
        outdoorActivity.setInSchedule(RunningScheduleHelper.getInstance().getIsFromSchedule());
        outdoorActivity.setScheduleId(RunningScheduleHelper.getInstance().getScheduleId());
        outdoorActivity.setScheduleDay(RunningScheduleHelper.getInstance().getScheduleDay());
        outdoorActivity.setWorkout(RunningScheduleHelper.getInstance().getWorkoutId());
        // The theme id is looked up by the train type derived from the configured activity type.
        outdoorActivity.setEventThemeId(outdoorThemeDataProvider.getCurrThemeId(OutdoorTrainType.getOutdoorTrainTypeWithWorkType(outdoorConfig.getActivityType())));
        outdoorActivity.setTrainingSource(trainSource);
        // Treadmill sessions are stored as type run with subtype treadmill; other types are stored
        // as configured.
        if (OutdoorUtils.isTreadmill(outdoorConfig.getActivityType())) {
            //跑步机模式
            outdoorActivity.setActivityType("run");
            outdoorActivity.setSubtype("treadmill");
        } else {
            outdoorActivity.setActivityType(outdoorConfig.getActivityType());
        }

        //event信息
        OutdoorEventsData.EventsData eventsData = outdoorEventsProvider.getEventsData();
        if (eventsData != null) {
            outdoorActivity.setEventItemId(eventsData.getEventItemId());
            outdoorActivity.setEventId(eventsData.getEventId());
            outdoorActivity.setEventName(eventsData.getEventName());
            // set null to be sure do not retrieve second time
            outdoorEventsProvider.setEventsData(null);
        }

        /**
         * 课程信息
         */
        if (dailyWorkout != null) {
            // A given daily workout's id overrides the schedule workout id set above.
            outdoorActivity.setWorkout(dailyWorkout.get_id());
        }

        //相似路线信息
        if (outdoorRoute != null) {
            outdoorActivity.setRouteSimilarity(outdoorRoute);
        }

        // The schedule name is set only for schedule sessions that have a non-empty name.
        if (RunningScheduleHelper.getInstance().isFromSchedule() && !TextUtils.isEmpty(scheduleProvider.getCurrentScheduleName())) {
            outdoorActivity.setScheduleName(scheduleProvider.getCurrentScheduleName());
        }

        // Phases and the running target are written only after the record exists.
        realmDataSource.createNewRecord(outdoorActivity);

        if (dailyWorkout != null) {
            //保存分段信息
            realmDataSource.initPhaseInfo(dailyWorkout.getName());
            // Phases come from converting the daily workout and are added after initPhaseInfo
            // records the workout name.
            List<OutdoorPhase> outdoorPhaseList = OutdoorUtils.convertWorkoutToPhases(dailyWorkout);
            realmDataSource.addAllPhases(outdoorPhaseList);
        }

        initRunTargetGoalType();
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        // If no stored activity exists, lastLocationRawData keeps its current value.
        if (outdoorActivity != null) {
            long startTimeInMillis =
                    OutdoorRealmUtils.convertToNormalTime(outdoorActivity.getStartTime());
            RealmList<OutdoorGEOPoint> geoList = outdoorActivity.getGeoPoints();
            if (!geoList.isEmpty()) {
                OutdoorGEOPoint lastGeoPoint = geoList.last();
                // The stored timestamp is converted back to a normal time using the activity start
                // time before the point is rebuilt.
                long time = OutdoorRealmUtils.convertToNormalTime(lastGeoPoint.getTimestamp(), startTimeInMillis);
                lastLocationRawData = lastGeoPoint.createLocationRawData(time);
            }
            RealmList<OutdoorStepPoint> stepList = outdoorActivity.getStepPoints();
            if (!stepList.isEmpty()) {
                OutdoorStepPoint lastStepPoint = stepList.last();
                long time = OutdoorRealmUtils.convertToNormalTime(lastStepPoint.getTimestamp(), startTimeInMillis);
                // A step point replaces the geo point only if it is strictly later, so on equal
                // times the geo point is kept.
                if (lastLocationRawData == null || lastLocationRawData.getTime() < time) {
                    lastLocationRawData = lastStepPoint.createLocationRawData(time);
                }
            }
            if (lastLocationRawData != null) {
                // The recovered start time is placed on the rebuilt point's handler.
                lastLocationRawData.getProcessDataHandler().setStartTimeInMillis(startTimeInMillis);
            }
        }
    }

    @Override
    protected void doStopTrain(boolean isDropData, boolean isFromRunningAssistant, boolean isAutoStop, boolean isIntervalRunFinish) {
        OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        OutdoorGEOPoint lastGeoPoint = null;
        OutdoorStepPoint lastStepPoint = null;
        if (!outdoorActivity.getGeoPoints().isEmpty()) {
            lastGeoPoint = outdoorActivity.getGeoPoints().last();
        }
        if (!outdoorActivity.getStepPoints().isEmpty()) {
            lastStepPoint = outdoorActivity.getStepPoints().last();
        }
        // Flag 29 goes on the latest stored point. On equal timestamps the step point gets it, and
        // when there are no points nothing is flagged. Example: a geo point and a step point both
        // at 120 lead to flagging the step point.
        if (lastGeoPoint != null && (lastStepPoint == null || (lastGeoPoint.getTimestamp() > lastStepPoint.getTimestamp()))) {
            realmDataSource.addFlagToGeoPoint(lastGeoPoint, 29);
        } else if (lastStepPoint != null && (lastGeoPoint == null || (lastStepPoint.getTimestamp() >= lastGeoPoint.getTimestamp()))) {
            realmDataSource.addFlagToStepPoint(lastStepPoint, 29);
        }
    }

    /**
     * 初始化训练目标
     * 训练目标
     */
    private void initRunTargetGoalType() {
        RunningTargetType type = RunningTargetHelper.getInstance().getTargetType();
        // Any target other than CASUAL stores its type value and target value and adds activity
        // flag 32; CASUAL stores nothing.
        if (type != RunningTargetType.CASUAL) {
            float value = RunningTargetHelper.getInstance().getTargetValue();
            realmDataSource.updateTargetGoalType(type.getValue(), value);
            realmDataSource.addActivityFlag(32);
        }
    }

}
