/*
 * Turns a stored OutdoorActivity record into an object that screens read from. The constructor
 * copies the record's summary values and converts its stored start time. It then walks the geo
 * points and keeps those with process label 0 as LocationRawData, each timed against the converted
 * start, widening the coordinate bounds as it goes. It also seeds a ProcessDataHandler with time,
 * calories and start, and keeps the step, kilometre, phase, heart-rate and flag lists as the
 * record returns them. The type and flag helpers answer questions from these copied values.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.outdoor.summary.CoordinateBounds;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is filled once by the constructor, and the getters only read it; logId is the one
 * field a caller can change afterwards.
 */
public class OutdoorRecordForUI {

    private String logId;
    private OutdoorUser user;
    private String activityType;
    private String subtype;

    private String device;
    private float totalDuration;
    private float totalDistance;

    private float rawDistance;
    private float totalCalories;

    private float averageStepFrequency;
    private String constantVersion;
    private float baselineAltitude;

    private int totalSteps;
    private String workoutType;
    private float averageSpeed;

    private float accumulativeUpliftedHeight;
    private float accumulativeClimbingDistance;

    private float maxHeartRate;
    private float averageHeartRate;
    private boolean isIntervalRun;
    private float strideCoefficient;

    /**
     * Built in the constructor and handed out as the same instance by its getter, so every caller
     * shares its state.
     */
    private final LocationRawData.ProcessDataHandler dataHandler;
    /**
     * Holds only the coordinates of kept geo points; if none are kept it stays as freshly
     * constructed.
     */
    private CoordinateBounds coordinateBounds;
    private String eventThemeId;

    private List<LocationRawData> locationDataList;

    private List<OutdoorStepPoint> outdoorStepPointList;
    private List<OutdoorCrossKmPoint> outdoorCrossKmPointList;
    private List<OutdoorSpecialDistancePoint> specialDistancePointList;
    private List<OutdoorStepFrequency> stepFrequencyList;
    private List<OutdoorPhase> phaseList;
    private List<OutdoorHeartRate> heartRateList;

    private RealmList<OutdoorGEOPointFlag> outdoorActivityFlags;

    private long averagePace;
    private long minCurrentPace;
    private long maxCurrentPace;

    private boolean privacy;
    private MapboxStyle mapBoxStyle;

    /**
     * Holds the record's start time as stored, before conversion; the handler and the point
     * timestamps use the converted value instead.
     */
    private long startTime;
    private String workoutName;
    private String eventName;
    private String scheduleName;
    private OutdoorRoute outdoorRoute;
    private long finishTime;
    private String inSchedule;

    public String getLogId() {
        return logId;
    }

    /**
     * The constructor never sets logId, so it stays null until this is called.
     */
    public void setLogId(String logId) {
        this.logId = logId;
    }

    public OutdoorUser getUser() {
        return user;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getDevice() {
        return device;
    }

    public float getTotalDuration() {
        return totalDuration;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public float getRawDistance() {
        return rawDistance;
    }

    public float getTotalCalories() {
        return totalCalories;
    }

    public float getAverageStepFrequency() {
        return averageStepFrequency;
    }

    public String getConstantVersion() {
        return constantVersion;
    }

    public float getBaselineAltitude() {
        return baselineAltitude;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public String getWorkoutType() {
        return workoutType;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public float getAccumulativeUpliftedHeight() {
        return accumulativeUpliftedHeight;
    }

    public float getAccumulativeClimbingDistance() {
        return accumulativeClimbingDistance;
    }

    public float getMaxHeartRate() {
        return maxHeartRate;
    }

    public float getAverageHeartRate() {
        return averageHeartRate;
    }

    public float getStrideCoefficient() {
        return strideCoefficient;
    }

    public CoordinateBounds getCoordinateBounds() {
        return coordinateBounds;
    }

    public String getEventThemeId() {
        return eventThemeId;
    }

    public boolean isIntervalRun() {
        return isIntervalRun;
    }

    public List<LocationRawData> getLocationDataList() {
        return locationDataList;
    }

    public List<OutdoorStepPoint> getOutdoorStepPointList() {
        return outdoorStepPointList;
    }

    public List<OutdoorCrossKmPoint> getOutdoorCrossKmPointList() {
        return outdoorCrossKmPointList;
    }

    public List<OutdoorSpecialDistancePoint> getSpecialDistancePointList() {
        return specialDistancePointList;
    }

    public List<OutdoorStepFrequency> getStepFrequencyList() {
        return stepFrequencyList;
    }

    public List<OutdoorPhase> getPhaseList() {
        return phaseList;
    }

    public List<OutdoorHeartRate> getHeartRateList() {
        return heartRateList;
    }

    public RealmList<OutdoorGEOPointFlag> getOutdoorActivityFlags() {
        return outdoorActivityFlags;
    }

    public long getAveragePace() {
        return averagePace;
    }

    public long getMinCurrentPace() {
        return minCurrentPace;
    }

    public long getMaxCurrentPace() {
        return maxCurrentPace;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public MapboxStyle getMapBoxStyle() {
        return mapBoxStyle;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public OutdoorRoute getOutdoorRoute() {
        return outdoorRoute;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getInSchedule() {
        return inSchedule;
    }

    public LocationRawData.ProcessDataHandler getDataHandler() {
        return dataHandler;
    }

    /**
     * Reads everything from the record in one pass; the converted start time must exist before the
     * point loop, because each point's timestamp is computed from it.
     */
    public OutdoorRecordForUI(OutdoorActivity record) {
        this.user = record.getUser();
        this.activityType = record.getActivityType();
        this.subtype = record.getSubtype();
        this.device = record.getDevice();
        this.totalDuration = record.getTotalDuration();
        this.totalDistance = record.getTotalDistance();
        this.rawDistance = record.getRawDistance();
        this.totalCalories = record.getTotalCalories();
        this.averageStepFrequency = record.getAverageStepFrequency();
        this.constantVersion = record.getConstantVersion();
        this.baselineAltitude = record.getBaselineAltitude();
        this.totalSteps = record.getTotalSteps();
        this.workoutType = record.getActivityType();
        this.averageSpeed = record.getAverageSpeed();
        this.accumulativeUpliftedHeight = record.getAccumulativeUpliftedHeight();
        this.accumulativeClimbingDistance = record.getAccumulativeClimbingDistance();
        this.maxHeartRate = record.getMaxHeartRate();
        this.averageHeartRate = record.getAverageHeartRate();
        this.isIntervalRun = record.isIntervalRunAvailable();
        this.strideCoefficient = record.getStrideCoefficient();
        this.dataHandler = new LocationRawData.ProcessDataHandler();
        // Multiplies the duration by 1000 and truncates to a long, so a duration of 90.5 gives
        // 90500.
        this.dataHandler.setTotalTimeInMillis((long) (record.getTotalDuration() * 1000));
        // Scales calories by 1000 for the handler, so 12.5 becomes 12500.
        this.dataHandler.setTotalCaloriesInCal(record.getTotalCalories() * 1000);
        // Converted once and kept in a local so that the handler and every point share the same
        // base time.
        long startTime = OutdoorRealmUtils.convertToNormalTime(record.getStartTime());
        this.dataHandler.setStartTimeInMillis(startTime);
        this.coordinateBounds = new CoordinateBounds();
        this.eventThemeId = record.getEventThemeId();

        // A new list, so filtering here never touches the record's own point list.
        this.locationDataList = new ArrayList<>();
        List<OutdoorGEOPoint> outdoorGEOPointList = record.getGeoPoints();
        for (OutdoorGEOPoint point : outdoorGEOPointList) {
            // Points with any other process label are skipped entirely: they get no
            // LocationRawData and do not affect the bounds.
            if (point.getProcessLabel() == 0) {
                // Uses the two-argument conversion so the point's stored timestamp is read against
                // the activity's converted start.
                long timestamp = OutdoorRealmUtils.convertToNormalTime(point.getTimestamp(), startTime);
                LocationRawData rawData = point.createLocationRawData(timestamp);
                locationDataList.add(rawData);
                // Bounds grow one point at a time, in list order, across the kept points only.
                coordinateBounds.update(rawData.getLatitude(), rawData.getLongitude());
            }
        }

        // These lists are stored as the record's getters return them, with no new list built here.
        this.outdoorStepPointList = record.getStepPoints();
        this.outdoorCrossKmPointList = record.getCrossKmPoints();
        this.specialDistancePointList = record.getSpecialDistancePoints();
        this.stepFrequencyList = record.getStepFrequencies();
        this.phaseList = record.getPhases();
        this.heartRateList = record.getHeartRates();

        this.outdoorActivityFlags = record.getFlags();

        this.averagePace = record.getAveragePace();
        this.minCurrentPace = record.getMinCurrentPace();
        this.maxCurrentPace = record.getMaxCurrentPace();

        this.privacy = record.isPrivacy();
        this.mapBoxStyle = record.getMapboxStyle();
        // Unlike the value given to the handler above, this is the unconverted start time.
        this.startTime = record.getStartTime();

        this.workoutName = record.getWorkoutName();
        this.eventName = record.getEventName();
        this.scheduleName = record.getScheduleName();

        this.outdoorRoute = record.getRouteSimilarity();
        this.finishTime = record.getFinishTime();
        this.inSchedule = record.getInSchedule();
    }

    /**
     * The constant is placed first, so a null activityType yields false instead of throwing; isRun
     * and isTreadmill below work the same way.
     */
    public boolean isCycle() {
        return "cycling".equals(activityType);
    }

    public boolean isRun() {
        return "run".equals(activityType);
    }

    public boolean isTreadmill() {
        return "treadmill".equals(subtype);
    }

    /**
     * Scans the flags in order and stops at the first match; an empty list gives false, and a null
     * one throws, because the loop iterates it directly.
     */
    public boolean hasFlag(int flag) {
        for (OutdoorGEOPointFlag pointFlag : getOutdoorActivityFlags()) {
            if (pointFlag.getFlag() == flag) {
                return true;
            }
        }
        return false;
    }
}
