/*
 * Stores one outdoor activity as a Realm object. Lists of child Realm objects hold its track
 * points, phases, flags, heart rates, step data and distance markers, while plain fields hold
 * totals, goal, event and schedule links. Lombok @Data supplies accessors, and
 * @EqualsAndHashCode(callSuper = true) folds RealmObject's equals and hashCode into the
 * comparison. Only the user field is marked @Ignore, so Realm leaves it out of the stored schema
 * and it lives only in memory.
 */
package com.gartetro.keep.data.realm.outdoor;

import com.gartetro.keep.data.model.outdoor.MapboxStyle;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.model.outdoor.OutdoorUser;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One outdoor run, walk or ride as the record store keeps it: its points, phases, totals and the
 * event, schedule and route it belongs to. The fields are those the generated Realm proxy reads.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorActivity extends RealmObject {

    /**
     * RealmList fields hold the activity's child records; Realm persists them with the activity,
     * and a managed list reads through to the database.
     */
    private RealmList<OutdoorGEOPoint> geoPoints;
    private RealmList<OutdoorPhase> phases;
    private String activityType;
    private long startTime;
    private long serverEndTime;
    private long finishTime;
    private boolean isUploaded;
    /**
     * rawDistance and totalDistance are separate fields, so code that reads a distance must pick
     * which one it means.
     */
    private float rawDistance;
    private float totalDuration;
    private RealmList<OutdoorGEOPointFlag> flags;
    private RealmList<OutdoorHeartRate> heartRates;
    private float totalDistance;
    private float averageSpeed;
    private float maxSpeed;
    private float averageStepFrequency;
    private RealmList<OutdoorStepFrequency> stepFrequencies;
    private int totalSteps;
    private RealmList<OutdoorStepPoint> stepPoints;
    private float strideCoefficient;
    private float accumulativeUpliftedHeight;
    private float accumulativeClimbingDistance;
    private float accumulativeDownhillDistance;
    private float highestAltitude;
    private float baselineAltitude;
    private RealmList<OutdoorSpecialDistancePoint> specialDistancePoints;
    private RealmList<OutdoorCrossKmPoint> crossKmPoints;
    private float averageHeartRate;
    private float maxHeartRate;
    private boolean privacy;
    private OutdoorRoute routeSimilarity;
    private String region;
    private String polylineSnapshot;
    private MapboxStyle mapboxStyle;
    private String constantVersion;
    private String infoFlower;
    private String workout;
    private String inSchedule;
    private String goalType;
    private float goalValue;
    private String subtype;
    /**
     * Paces are stored as longs while speeds are floats, so the two cannot be compared without a
     * conversion.
     */
    private long averagePace;
    private long maxCurrentPace;
    private long minCurrentPace;
    private int finishedPhaseCount;
    private String doubtfulTips;
    private float doubtfulScore;
    private String userID;
    private long totalCalories;
    private String rawDataURL;
    private String device;
    private String eventId;
    private String eventName;
    private String eventItemId;
    private String eventThemeId;
    private boolean matchRouteSettings;
    private String workoutName;
    private String scheduleId;
    private String scheduleName;
    private int scheduleDay;
    private String trainingSource;
    private boolean intervalRunAvailable;
    private int feel;
    /**
     * Who ran it; the screens that show a record read it.
     */
    @Ignore
    private OutdoorUser user;
}
