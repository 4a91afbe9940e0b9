/*
 * Converts a Realm-stored OutdoorActivity into an OutdoorActivityForUpload for the server.
 * createFromOutdoorActivity copies the scalar fields one by one and reformats the start and finish
 * times through getServerTimeFromRealmTime. The private convert helpers map each nested Realm list
 * to a plain upload entity list. Geo points, step points and step frequencies are packed as Gson
 * JSON strings run through StringUtils compression. Geo points are split by processLabel: the
 * upload carries only label-0 points, compressed and encrypted, while getCompressedGeoPoints can
 * also produce the nonzero-label set, compressed only. All members are static and keep no state.
 */
package com.gartetro.keep.data.realm.outdoor.serializer;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.StringUtils;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.data.model.outdoor.MapboxStyle;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.model.outdoor.upload.OutdoorActivityForUpload;
import com.gartetro.keep.data.model.outdoor.upload.OutdoorGeoPointForUpload;
import com.gartetro.keep.data.model.outdoor.upload.OutdoorStepFrequencyForUpload;
import com.gartetro.keep.data.model.outdoor.upload.OutdoorStepPointForUpload;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OutdoorActivityConverter {

    /**
     * Realm field name used by the geo-point queries; Realm resolves the string at run time, so a
     * name it cannot find makes the query fail when it runs rather than at compile time.
     */
    private static final String PROCESS_LABEL = "processLabel";

    /**
     * Private so the class cannot be instantiated; it is only a holder of static methods.
     */
    private OutdoorActivityConverter() {

    }

    /**
     * Builds the upload object from the activity in one pass. The nested conversions below iterate
     * getFlags, getCrossKmPoints, getSpecialDistancePoints, getPhases, getStepPoints,
     * getStepFrequencies and getGeoPoints without null checks, so each of those lists must be
     * non-null. Mapbox style and route similarity may be null, and then stay null in the result.
     */
    public static OutdoorActivityForUpload createFromOutdoorActivity(OutdoorActivity outdoorActivity) {
        OutdoorActivityForUpload outdoorActivityForUpload = new OutdoorActivityForUpload();
        outdoorActivityForUpload.setActivityType(outdoorActivity.getActivityType());
        outdoorActivityForUpload.setSubtype(outdoorActivity.getSubtype());
        outdoorActivityForUpload.setDevice(outdoorActivity.getDevice());
        outdoorActivityForUpload.setGoalType(outdoorActivity.getGoalType());
        outdoorActivityForUpload.setGoalValue(outdoorActivity.getGoalValue());
        outdoorActivityForUpload.setTotalDistance(outdoorActivity.getTotalDistance());
        outdoorActivityForUpload.setRawDistance(outdoorActivity.getRawDistance());
        outdoorActivityForUpload.setTotalDuration(outdoorActivity.getTotalDuration());
        outdoorActivityForUpload.setAveragePace(outdoorActivity.getAveragePace());
        outdoorActivityForUpload.setAverageSpeed(outdoorActivity.getAverageSpeed());
        outdoorActivityForUpload.setMaxSpeed(outdoorActivity.getMaxSpeed());
        outdoorActivityForUpload.setMaxCurrentPace(outdoorActivity.getMaxCurrentPace());
        outdoorActivityForUpload.setMinCurrentPace(outdoorActivity.getMinCurrentPace());
        outdoorActivityForUpload.setTotalCalories(outdoorActivity.getTotalCalories());
        outdoorActivityForUpload.setPolylineSnapshot(outdoorActivity.getPolylineSnapshot());
        outdoorActivityForUpload.setInfoFlower(outdoorActivity.getInfoFlower());
        outdoorActivityForUpload.setFeel(outdoorActivity.getFeel());
        outdoorActivityForUpload.setConstantVersion(outdoorActivity.getConstantVersion());
        outdoorActivityForUpload.setRawDataURL(outdoorActivity.getRawDataURL());
        outdoorActivityForUpload.setRegion(outdoorActivity.getRegion());
        outdoorActivityForUpload.setAverageStepFrequency(outdoorActivity.getAverageStepFrequency());
        outdoorActivityForUpload.setTotalSteps(outdoorActivity.getTotalSteps());
        outdoorActivityForUpload.setBaselineAltitude(outdoorActivity.getBaselineAltitude());
        outdoorActivityForUpload.setAccumulativeUpliftedHeight(outdoorActivity.getAccumulativeUpliftedHeight());
        outdoorActivityForUpload.setAccumulativeClimbingDistance(outdoorActivity.getAccumulativeClimbingDistance());
        outdoorActivityForUpload.setAccumulativeDownhillDistance(outdoorActivity.getAccumulativeDownhillDistance());
        outdoorActivityForUpload.setHighestAltitude(outdoorActivity.getHighestAltitude());
        outdoorActivityForUpload.setInSchedule(outdoorActivity.getInSchedule());
        outdoorActivityForUpload.setScheduleDay(outdoorActivity.getScheduleDay());
        outdoorActivityForUpload.setWorkout(outdoorActivity.getWorkout());
        outdoorActivityForUpload.setScheduleId(outdoorActivity.getScheduleId());
        outdoorActivityForUpload.setPrivacy(outdoorActivity.isPrivacy());
        // Only the style id is carried over.
        outdoorActivityForUpload.setMapboxStyle(convertMapboxStyle(outdoorActivity.getMapboxStyle()));
        outdoorActivityForUpload.setDoubtfulScore(outdoorActivity.getDoubtfulScore());
        outdoorActivityForUpload.setDoubtfulTips(outdoorActivity.getDoubtfulTips());
        outdoorActivityForUpload.setEventThemeId(outdoorActivity.getEventThemeId());
        outdoorActivityForUpload.setEventItemId(outdoorActivity.getEventItemId());
        outdoorActivityForUpload.setEventName(outdoorActivity.getEventName());
        outdoorActivityForUpload.setEventId(outdoorActivity.getEventId());
        outdoorActivityForUpload.setIntervalRunAvailable(outdoorActivity.isIntervalRunAvailable());
        outdoorActivityForUpload.setFinishedPhaseCount(outdoorActivity.getFinishedPhaseCount());
        outdoorActivityForUpload.setWorkoutName(outdoorActivity.getWorkoutName());
        outdoorActivityForUpload.setScheduleName(outdoorActivity.getScheduleName());
        // Route similarity becomes a flat entity, or null when the activity has none.
        outdoorActivityForUpload.setRouteSimilarity(convertOutdoorRoute(outdoorActivity.getRouteSimilarity()));
        outdoorActivityForUpload.setStrideCoefficient(outdoorActivity.getStrideCoefficient());
        outdoorActivityForUpload.setTrainingSource(outdoorActivity.getTrainingSource());
        outdoorActivityForUpload.setMatchRouteSettings(outdoorActivity.isMatchRouteSettings());

        // 时间转换
        // 这里的时间转换需要区分 realm 数据库的时间和平台服务端的时间
        outdoorActivityForUpload.setStartTime(getServerTimeFromRealmTime(outdoorActivity.getStartTime()));
        outdoorActivityForUpload.setFinishTime(getServerTimeFromRealmTime(outdoorActivity.getFinishTime()));

        // Flags become bare integers, while cross-km, special-distance and phase lists become
        // entity lists in the same order as their Realm lists.
        outdoorActivityForUpload.setFlags(convertFlagList(outdoorActivity.getFlags()));
        outdoorActivityForUpload.setCrossKmPoints(convertCrossKmPoints(outdoorActivity.getCrossKmPoints()));
        outdoorActivityForUpload.setSpecialDistancePoints(
                convertSpecialDistancePoints(outdoorActivity.getSpecialDistancePoints()));
        outdoorActivityForUpload.setPhases(convertPhases(outdoorActivity.getPhases()));

        // true selects only points with processLabel equal to 0 and encrypts them after
        // compression; points with any other label are not part of this upload.
        outdoorActivityForUpload.setEncryptGeoPoints(getCompressedGeoPoints(outdoorActivity, true));
        outdoorActivityForUpload.setStepPoints(getCompressedStepPoints(outdoorActivity));
        // Frequencies that are NaN or infinite are dropped first, because the default Gson
        // instance refuses to serialize such numbers and would otherwise fail the whole upload.
        List<OutdoorStepFrequencyForUpload> stepFrequencyList = convertStepFrequencyList(outdoorActivity.getStepFrequencies());
        outdoorActivityForUpload.setStepFrequencies(StringUtils.compress(new Gson().toJson(stepFrequencyList)));
        return outdoorActivityForUpload;
    }

    /**
     * Splits the activity's geo points by processLabel with a Realm query: isNormal true keeps
     * points whose label equals 0, and false keeps every other label. For example, with labels 0,
     * 0 and 3 the true call serializes two points and the false call one. Either way the result is
     * the Gson JSON of the upload point list, and an empty selection still yields the packed form
     * of [].
     */
    public static String getCompressedGeoPoints(OutdoorActivity outdoorActivity, boolean isNormal) {
        RealmQuery<OutdoorGEOPoint> query = outdoorActivity.getGeoPoints().where();
        if (isNormal) {
            query = query.equalTo(PROCESS_LABEL, 0);
        } else {
            query = query.notEqualTo(PROCESS_LABEL, 0);
        }
        RealmResults<OutdoorGEOPoint> geoPoints = query.findAll();

        // The normal set goes through compressAndEncrypt and the other set through compress only,
        // so a reader must know which form to undo; the deserializer reads encryptGeoPoints with
        // decryption turned on.
        return isNormal
                ? StringUtils.compressAndEncrypt(new Gson().toJson(convertOutdoorGeoPointList(geoPoints)))
                : StringUtils.compress(new Gson().toJson(convertOutdoorGeoPointList(geoPoints)));
    }

    /**
     * Serializes every step point to JSON without filtering and compresses it; an empty list still
     * yields the compressed form of [].
     */
    private static String getCompressedStepPoints(OutdoorActivity outdoorActivity) {
        return StringUtils.compress(new Gson().toJson(
                convertOutdoorStepPointList(outdoorActivity.getStepPoints())));
    }

    /**
     * The stored value is first mapped by OutdoorRealmUtils.convertToNormalTime, then set on a
     * Calendar in the device's default time zone and formatted by TimeConvertUtils. The
     * deserializer's parseServerTime goes the other way through convertToRealmTime.
     */
    private static String getServerTimeFromRealmTime(long realmTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(OutdoorRealmUtils.convertToNormalTime(realmTime));
        return TimeConvertUtils.convertToTZTimeStringNotEndWith000(calendar);
    }

    // ==================================================
    //               OutdoorGEOPoint 类型转换
    // ==================================================
    private static List<OutdoorGeoPointForUpload> convertOutdoorGeoPointList(RealmResults<OutdoorGEOPoint> geoPointRealmList) {
        // Copies each queried point field by field and wraps each of its int flags in an upload
        // Flag object. The loop variable is named OutdoorGEOPoint, the same as the class, so
        // inside the loop that name refers to the current instance.
        List<OutdoorGeoPointForUpload> outdoorGeoPointArrayList = new ArrayList<>();
        for (OutdoorGEOPoint OutdoorGEOPoint : geoPointRealmList) {
            OutdoorGeoPointForUpload geoPointForUpload = new OutdoorGeoPointForUpload();
            geoPointForUpload.setLatitude(OutdoorGEOPoint.getLatitude());
            geoPointForUpload.setLongitude(OutdoorGEOPoint.getLongitude());
            geoPointForUpload.setAltitude(OutdoorGEOPoint.getAltitude());
            geoPointForUpload.setPressure(OutdoorGEOPoint.getPressure());
            geoPointForUpload.setAccuracyRadius(OutdoorGEOPoint.getAccuracyRadius());
            geoPointForUpload.setTimestamp(OutdoorGEOPoint.getTimestamp());
            geoPointForUpload.setProcessLabel(OutdoorGEOPoint.getProcessLabel());
            geoPointForUpload.setPause(OutdoorGEOPoint.isPause());
            geoPointForUpload.setCrossKmMark(OutdoorGEOPoint.getCrossKmMark());
            geoPointForUpload.setCurrentTotalDistance(OutdoorGEOPoint.getCurrentTotalDistance());
            geoPointForUpload.setCurrentPace(OutdoorGEOPoint.getCurrentPace());
            geoPointForUpload.setLocationType(OutdoorGEOPoint.getLocationType());
            geoPointForUpload.setCurrentTotalSteps(OutdoorGEOPoint.getCurrentTotalSteps());
            geoPointForUpload.setSpeed(OutdoorGEOPoint.getSpeed());
            geoPointForUpload.setCurrentTotalDuration(OutdoorGEOPoint.getCurrentTotalDuration());
            // Each point gets its own new flag list, so no two points share one, and a point
            // without flags gets an empty list rather than null.
            List<OutdoorGeoPointForUpload.Flag> flagList = new ArrayList<>();
            for (OutdoorGEOPointFlag flag : OutdoorGEOPoint.getFlags()) {
                OutdoorGeoPointForUpload.Flag flagForUpload = new OutdoorGeoPointForUpload.Flag(flag.getFlag());
                flagList.add(flagForUpload);
            }
            geoPointForUpload.setFlags(flagList);
            outdoorGeoPointArrayList.add(geoPointForUpload);
        }
        return outdoorGeoPointArrayList;
    }

    // ==================================================
    //               OutdoorStepPoint 类型转换
    // ==================================================
    private static List<OutdoorStepPointForUpload> convertOutdoorStepPointList(RealmList<OutdoorStepPoint> stepPointRealmList) {
        // Mirrors the geo-point copy minus latitude, longitude, altitude, accuracy, location type
        // and process label; every step point is kept, in list order.
        List<OutdoorStepPointForUpload> outdoorStepPointArrayList = new ArrayList<>();
        for (OutdoorStepPoint stepPoint : stepPointRealmList) {
            OutdoorStepPointForUpload stepPointForUpload = new OutdoorStepPointForUpload();
            stepPointForUpload.setPressure(stepPoint.getPressure());
            stepPointForUpload.setTimestamp(stepPoint.getTimestamp());
            stepPointForUpload.setPause(stepPoint.isPause());
            stepPointForUpload.setCrossKmMark(stepPoint.getCrossKmMark());
            stepPointForUpload.setCurrentTotalDistance(stepPoint.getCurrentTotalDistance());
            stepPointForUpload.setCurrentPace(stepPoint.getCurrentPace());
            stepPointForUpload.setCurrentTotalSteps(stepPoint.getCurrentTotalSteps());
            stepPointForUpload.setSpeed(stepPoint.getSpeed());
            stepPointForUpload.setCurrentTotalDuration(stepPoint.getCurrentTotalDuration());
            List<OutdoorStepPointForUpload.Flag> flagList = new ArrayList<>();
            for (OutdoorGEOPointFlag flag : stepPoint.getFlags()) {
                OutdoorStepPointForUpload.Flag flagForUpload = new OutdoorStepPointForUpload.Flag(flag.getFlag());
                flagList.add(flagForUpload);
            }
            stepPointForUpload.setFlags(flagList);
            outdoorStepPointArrayList.add(stepPointForUpload);
        }
        return outdoorStepPointArrayList;
    }

    // ==================================================
    //               OutdoorStepFrequency 类型转换
    // ==================================================
    private static List<OutdoorStepFrequencyForUpload> convertStepFrequencyList(RealmList<OutdoorStepFrequency> stepFrequencyRealmList) {
        // Returns only entries with a finite frequency, in their original order. For example,
        // frequencies 2.5, NaN and 3.0 give a two-item list.
        List<OutdoorStepFrequencyForUpload> stepFrequencyForUploadList = new ArrayList<>();
        for (OutdoorStepFrequency item : stepFrequencyRealmList) {
            float currentFrequency = item.getCurrentFrequency();
            // Widening the float to double keeps NaN and infinity as they are, so these checks see
            // the original value.
            if (Double.isNaN(currentFrequency) || Double.isInfinite(currentFrequency)) {
                continue;
            }
            OutdoorStepFrequencyForUpload stepFrequencyForUpload = new OutdoorStepFrequencyForUpload();
            stepFrequencyForUpload.setTimestamp(item.getTimestamp());
            stepFrequencyForUpload.setCurrentTotalSteps(item.getCurrentTotalSteps());
            stepFrequencyForUpload.setCurrentFrequency(currentFrequency);
            stepFrequencyForUpload.setPause(item.isPause());
            stepFrequencyForUpload.setTimeAxis(item.getTimeAxis());
            // Flags are flattened to integers here, unlike the point helpers, which wrap them in
            // Flag objects.
            stepFrequencyForUpload.setFlags(convertFlagList(item.getFlags()));
            stepFrequencyForUpload.setGSensorSteps(item.getGSensorSteps());
            stepFrequencyForUploadList.add(stepFrequencyForUpload);
        }
        return stepFrequencyForUploadList;
    }

    /**
     * Returns null for a null style; otherwise returns an entity holding only the id.
     */
    private static OutdoorActivityForUpload.MapboxStyleEntity convertMapboxStyle(MapboxStyle mapboxStyle) {
        OutdoorActivityForUpload.MapboxStyleEntity mapboxStyleEntity = null;
        if (mapboxStyle != null) {
            mapboxStyleEntity = new OutdoorActivityForUpload.MapboxStyleEntity();
            mapboxStyleEntity.setId(mapboxStyle.getId());
        }
        return mapboxStyleEntity;
    }

    /**
     * Maps each flag to its int value in order. The list itself must be non-null, since the
     * for-each loop throws NullPointerException on null, and an empty list yields an empty result.
     */
    private static List<Integer> convertFlagList(final RealmList<OutdoorGEOPointFlag> flagList) {
        List<Integer> flagIntegerList = new ArrayList<>();
        for (OutdoorGEOPointFlag flag : flagList) {
            flagIntegerList.add(flag.getFlag());
        }
        return flagIntegerList;
    }

    /**
     * Builds one entity per kilometre point, copied field by field in list order; an empty list
     * yields an empty result.
     */
    private static List<OutdoorActivityForUpload.CrossKmPointsEntity> convertCrossKmPoints(
            final RealmList<OutdoorCrossKmPoint> realmList) {
        List<OutdoorActivityForUpload.CrossKmPointsEntity> entityList = new ArrayList<>();
        for (OutdoorCrossKmPoint crossKmPoint : realmList) {
            OutdoorActivityForUpload.CrossKmPointsEntity outdoorCrossKmPoint = new OutdoorActivityForUpload.CrossKmPointsEntity();
            outdoorCrossKmPoint.setKmNO(crossKmPoint.getKmNO());
            outdoorCrossKmPoint.setKmPace(crossKmPoint.getKmPace());
            outdoorCrossKmPoint.setLatitude(crossKmPoint.getLatitude());
            outdoorCrossKmPoint.setLongitude(crossKmPoint.getLongitude());
            outdoorCrossKmPoint.setAltitude(crossKmPoint.getAltitude());
            outdoorCrossKmPoint.setTimestamp(crossKmPoint.getTimestamp());
            outdoorCrossKmPoint.setTotalDistance(crossKmPoint.getTotalDistance());
            outdoorCrossKmPoint.setTotalDuration(crossKmPoint.getTotalDuration());
            entityList.add(outdoorCrossKmPoint);
        }
        return entityList;
    }

    /**
     * Follows the same pattern as the cross-km conversion, plus the point's own flags flattened
     * through convertFlagList, so each point's flag list must also be non-null.
     */
    private static List<OutdoorActivityForUpload.SpecialDistancePointEntity> convertSpecialDistancePoints(
            final RealmList<OutdoorSpecialDistancePoint> realmList) {
        List<OutdoorActivityForUpload.SpecialDistancePointEntity> entityList = new ArrayList<>();
        for (OutdoorSpecialDistancePoint specialDistancePoint : realmList) {
            OutdoorActivityForUpload.SpecialDistancePointEntity outdoorSpecialDistancePoint =
                    new OutdoorActivityForUpload.SpecialDistancePointEntity();
            outdoorSpecialDistancePoint.setSdMark(specialDistancePoint.getSdMark());
            outdoorSpecialDistancePoint.setSdName(specialDistancePoint.getSdName());
            outdoorSpecialDistancePoint.setLatitude(specialDistancePoint.getLatitude());
            outdoorSpecialDistancePoint.setLongitude(specialDistancePoint.getLongitude());
            outdoorSpecialDistancePoint.setAltitude(specialDistancePoint.getAltitude());
            outdoorSpecialDistancePoint.setTimestamp(specialDistancePoint.getTimestamp());
            outdoorSpecialDistancePoint.setSdAveragePace(specialDistancePoint.getSdAveragePace());
            outdoorSpecialDistancePoint.setTotalDistance(specialDistancePoint.getTotalDistance());
            outdoorSpecialDistancePoint.setTotalDuration(specialDistancePoint.getTotalDuration());
            outdoorSpecialDistancePoint.setFlags(convertFlagList(specialDistancePoint.getFlags()));
            entityList.add(outdoorSpecialDistancePoint);
        }
        return entityList;
    }

    /**
     * Copies every phase, finished or not, in list order. Latitude, longitude and altitude are
     * copied whatever isGeoAvailable returns, and that flag is sent alongside them.
     */
    private static List<OutdoorActivityForUpload.PhaseEntity> convertPhases(final RealmList<OutdoorPhase> realmList) {
        List<OutdoorActivityForUpload.PhaseEntity> list = new ArrayList<>();
        for (OutdoorPhase phase : realmList) {
            OutdoorActivityForUpload.PhaseEntity phaseEntity = new OutdoorActivityForUpload.PhaseEntity();
            phaseEntity.setPhaseNO(phase.getPhaseNO());
            phaseEntity.setExerciseName(phase.getExerciseName());
            phaseEntity.setGoalType(phase.getGoalType());
            phaseEntity.setDistanceGoal(phase.getDistanceGoal());
            phaseEntity.setDurationGoal(phase.getDurationGoal());
            phaseEntity.setCurrentDistance(phase.getCurrentDistance());
            phaseEntity.setCurrentDuration(phase.getCurrentDuration());
            phaseEntity.setFinished(phase.isFinished());
            phaseEntity.setAveragePace(phase.getAveragePace());
            phaseEntity.setTimestamp(phase.getTimestamp());
            phaseEntity.setGeoAvailable(phase.isGeoAvailable());
            phaseEntity.setLatitude(phase.getLatitude());
            phaseEntity.setLongitude(phase.getLongitude());
            phaseEntity.setAltitude(phase.getAltitude());
            list.add(phaseEntity);
        }
        return list;
    }

    /**
     * Returns null for a null route; otherwise copies id, name, cover, duration, score and the
     * match and relate flags.
     */
    private static OutdoorActivityForUpload.OutdoorRouteEntity convertOutdoorRoute(OutdoorRoute outdoorRoute) {
        OutdoorActivityForUpload.OutdoorRouteEntity outdoorRouteEntity = null;
        if (outdoorRoute != null) {
            outdoorRouteEntity = new OutdoorActivityForUpload.OutdoorRouteEntity();
            outdoorRouteEntity.setId(outdoorRoute.getId());
            outdoorRouteEntity.setName(outdoorRoute.getName());
            outdoorRouteEntity.setCover(outdoorRoute.getCover());
            outdoorRouteEntity.setDuration(outdoorRoute.getDuration());
            outdoorRouteEntity.setScore(outdoorRoute.getScore());
            outdoorRouteEntity.setMatch(outdoorRoute.isMatch());
            outdoorRouteEntity.setRelate(outdoorRoute.isRelate());
        }
        return outdoorRouteEntity;
    }
}
