/*
 * Declares the accessor contract for a stored outdoor activity record: every persisted field has a
 * realmGet$ reader and a realmSet$ writer with the same suffix and matching type. Scalars travel
 * as primitives or String, to-many relations as RealmList of the outdoor realm classes, and two
 * fields hold single objects. The interface fixes only names and types; how values are stored and
 * how null, empty lists or ranges are handled is left to whatever implements it.
 */
package io.realm;

import com.gartetro.keep.data.model.outdoor.MapboxStyle;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;

/**
 * Getters and setters come in pairs, so a new field needs both methods added here with identical
 * types, and every implementer must add them too or it will not compile.
 */
public interface OutdoorActivityRealmProxyInterface {
    /**
     * Eight collection fields (geoPoints, phases, flags, heartRates, stepFrequencies, stepPoints,
     * specialDistancePoints and crossKmPoints) use RealmList, and each list's element type comes
     * from the data.realm.outdoor package.
     */
    public RealmList<OutdoorGEOPoint> realmGet$geoPoints();

    public void realmSet$geoPoints(RealmList<OutdoorGEOPoint> realmList);

    public RealmList<OutdoorPhase> realmGet$phases();

    public void realmSet$phases(RealmList<OutdoorPhase> realmList);

    public String realmGet$activityType();

    public void realmSet$activityType(String value);

    /**
     * The three time fields (startTime, serverEndTime and finishTime) are long. Nothing here ties
     * finishTime to serverEndTime or orders either one after startTime.
     */
    public long realmGet$startTime();

    public void realmSet$startTime(long value);

    public long realmGet$serverEndTime();

    public void realmSet$serverEndTime(long value);

    public long realmGet$finishTime();

    public void realmSet$finishTime(long value);

    public boolean realmGet$isUploaded();

    public void realmSet$isUploaded(boolean value);

    /**
     * rawDistance and totalDistance are separate floats with no link between them at this level,
     * so setting one leaves the other as it was.
     */
    public float realmGet$rawDistance();

    public void realmSet$rawDistance(float value);

    public float realmGet$totalDuration();

    public void realmSet$totalDuration(float value);

    public RealmList<OutdoorGEOPointFlag> realmGet$flags();

    public void realmSet$flags(RealmList<OutdoorGEOPointFlag> realmList);

    public RealmList<OutdoorHeartRate> realmGet$heartRates();

    public void realmSet$heartRates(RealmList<OutdoorHeartRate> realmList);

    public float realmGet$totalDistance();

    public void realmSet$totalDistance(float value);

    public float realmGet$averageSpeed();

    public void realmSet$averageSpeed(float value);

    public float realmGet$maxSpeed();

    public void realmSet$maxSpeed(float value);

    public float realmGet$averageStepFrequency();

    public void realmSet$averageStepFrequency(float value);

    public RealmList<OutdoorStepFrequency> realmGet$stepFrequencies();

    public void realmSet$stepFrequencies(RealmList<OutdoorStepFrequency> realmList);

    /**
     * totalSteps is an int, but the step rates and averageStepFrequency are floats. Code that
     * derives one from the other must convert the type itself.
     */
    public int realmGet$totalSteps();

    public void realmSet$totalSteps(int value);

    public RealmList<OutdoorStepPoint> realmGet$stepPoints();

    public void realmSet$stepPoints(RealmList<OutdoorStepPoint> realmList);

    public float realmGet$strideCoefficient();

    public void realmSet$strideCoefficient(float value);

    public float realmGet$accumulativeUpliftedHeight();

    public void realmSet$accumulativeUpliftedHeight(float value);

    public float realmGet$accumulativeClimbingDistance();

    public void realmSet$accumulativeClimbingDistance(float value);

    public float realmGet$accumulativeDownhillDistance();

    public void realmSet$accumulativeDownhillDistance(float value);

    public float realmGet$highestAltitude();

    public void realmSet$highestAltitude(float value);

    public float realmGet$baselineAltitude();

    public void realmSet$baselineAltitude(float value);

    public RealmList<OutdoorSpecialDistancePoint> realmGet$specialDistancePoints();

    public void realmSet$specialDistancePoints(RealmList<OutdoorSpecialDistancePoint> realmList);

    public RealmList<OutdoorCrossKmPoint> realmGet$crossKmPoints();

    public void realmSet$crossKmPoints(RealmList<OutdoorCrossKmPoint> realmList);

    /**
     * Heart-rate summaries are floats, while the per-sample heartRates are held in the RealmList
     * above.
     */
    public float realmGet$averageHeartRate();

    public void realmSet$averageHeartRate(float value);

    public float realmGet$maxHeartRate();

    public void realmSet$maxHeartRate(float value);

    public boolean realmGet$privacy();

    public void realmSet$privacy(boolean value);

    /**
     * routeSimilarity and mapboxStyle are the only single-object fields. Their types come from
     * data.model.outdoor, not from the data.realm.outdoor package used by the list elements.
     */
    public OutdoorRoute realmGet$routeSimilarity();

    public void realmSet$routeSimilarity(OutdoorRoute outdoorRoute);

    public String realmGet$region();

    public void realmSet$region(String value);

    public String realmGet$polylineSnapshot();

    public void realmSet$polylineSnapshot(String value);

    public MapboxStyle realmGet$mapboxStyle();

    public void realmSet$mapboxStyle(MapboxStyle mapboxStyle);

    public String realmGet$constantVersion();

    public void realmSet$constantVersion(String value);

    public String realmGet$infoFlower();

    public void realmSet$infoFlower(String value);

    public String realmGet$workout();

    public void realmSet$workout(String value);

    public String realmGet$inSchedule();

    public void realmSet$inSchedule(String value);

    public String realmGet$goalType();

    public void realmSet$goalType(String value);

    public float realmGet$goalValue();

    public void realmSet$goalValue(float value);

    public String realmGet$subtype();

    public void realmSet$subtype(String value);

    /**
     * The three pace values are long, while averageSpeed and maxSpeed are float, so copying
     * between pace and speed needs an explicit conversion.
     */
    public long realmGet$averagePace();

    public void realmSet$averagePace(long value);

    public long realmGet$maxCurrentPace();

    public void realmSet$maxCurrentPace(long value);

    public long realmGet$minCurrentPace();

    public void realmSet$minCurrentPace(long value);

    public int realmGet$finishedPhaseCount();

    public void realmSet$finishedPhaseCount(int value);

    public String realmGet$doubtfulTips();

    public void realmSet$doubtfulTips(String value);

    public float realmGet$doubtfulScore();

    public void realmSet$doubtfulScore(float value);

    /**
     * Most identifiers and labels here are String, so unlike the primitive fields they can carry
     * null.
     */
    public String realmGet$userID();

    public void realmSet$userID(String value);

    public long realmGet$totalCalories();

    public void realmSet$totalCalories(long value);

    public String realmGet$rawDataURL();

    public void realmSet$rawDataURL(String value);

    public String realmGet$device();

    public void realmSet$device(String value);

    public String realmGet$eventId();

    public void realmSet$eventId(String value);

    public String realmGet$eventName();

    public void realmSet$eventName(String value);

    public String realmGet$eventItemId();

    public void realmSet$eventItemId(String value);

    public String realmGet$eventThemeId();

    public void realmSet$eventThemeId(String value);

    /**
     * matchRouteSettings is one of four boolean fields, along with isUploaded, privacy and
     * intervalRunAvailable. Being primitives, they always read as true or false and never as null.
     */
    public boolean realmGet$matchRouteSettings();

    public void realmSet$matchRouteSettings(boolean value);

    public String realmGet$workoutName();

    public void realmSet$workoutName(String value);

    public String realmGet$scheduleId();

    public void realmSet$scheduleId(String value);

    public String realmGet$scheduleName();

    public void realmSet$scheduleName(String value);

    /**
     * scheduleDay is an int that sits beside the String scheduleId and scheduleName, so a schedule
     * reference is spread over three fields that must be set together to stay consistent.
     */
    public int realmGet$scheduleDay();

    public void realmSet$scheduleDay(int value);

    public String realmGet$trainingSource();

    public void realmSet$trainingSource(String value);

    public boolean realmGet$intervalRunAvailable();

    public void realmSet$intervalRunAvailable(boolean value);

    /**
     * feel is a plain int. No allowed range is declared here, so any int value is accepted by the
     * signature.
     */
    public int realmGet$feel();

    public void realmSet$feel(int value);
}
