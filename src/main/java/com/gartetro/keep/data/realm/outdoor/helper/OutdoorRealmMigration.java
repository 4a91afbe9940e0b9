/*
 * Upgrades the stored outdoor-record schema from any older version to REALM_VERSION. Realm calls
 * migrate with the stored version, and the switch has no break, so control enters at that
 * version's case and falls through every later upgrade in order. Each step edits the schema by
 * class names taken from getSimpleName, so renaming a model class changes which schema entry is
 * looked up. Steps that create a class check contains first, while plain field additions and
 * removals run unguarded.
 */
package com.gartetro.keep.data.realm.outdoor.helper;

import com.gartetro.keep.data.model.outdoor.MapboxStyle;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.DebugStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class OutdoorRealmMigration implements RealmMigration {
    /**
     * The switch reaches this version only through case 17, so raising it needs a matching case
     * and step at the end. The deleting fallback configuration in OutdoorRealmUtils uses it too.
     */
    public static final int REALM_VERSION = 18;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The dynamic schema is edited by name, so each step must match the stored layout of its
        // own version, not the current model classes.
        RealmSchema schema = realm.getSchema();
        // Example: stored version 15 runs V15ToV16, V16ToV17 and V17ToV18, while version 18 or
        // anything outside 0 to 17 lands on default and changes nothing.
        switch ((int) oldVersion) {
            case 0:
                upgradeFromV0ToV1(schema);
            case 1:
                upgradeFromV1ToV2(schema);
            case 2:
                upgradeFromV2ToV3(schema);
            case 3:
                upgradeFromV3ToV4(schema);
            case 4:
                upgradeFromV4ToV5(schema);
            case 5:
                upgradeFromV5ToV6(schema);
            case 6:
                upgradeFromV6ToV7(schema);
            case 7:
                upgradeFromV7ToV8(schema);
            case 8:
                upgradeFromV8ToV9(schema);
            case 9:
                upgradeFromV9ToV10(schema);
            case 10:
                upgradeFromV10ToV11(schema);
            case 11:
                upgradeFromV11ToV12(schema);
            case 12:
                upgradeFromV12ToV13(schema);
            case 13:
                upgradeFromV13ToV14(schema);
            case 14:
                upgradeFromV14ToV15(schema);
            case 15:
                upgradeFromV15ToV16(schema);
            case 16:
                upgradeFromV16ToV17(schema);
            case 17:
                upgradeFromV17ToV18(schema);
            default:
                // ignore
        }
    }

    @Override
    public boolean equals(Object object) {
        // All instances compare equal, so configurations built with fresh migration objects still
        // match when Realm checks a file that is already open.
        return object instanceof OutdoorRealmMigration;
    }

    @Override
    public int hashCode() {
        // Matches equals: every instance has the same hash.
        return OutdoorRealmMigration.class.hashCode();
    }

    private void upgradeFromV0ToV1(RealmSchema schema) {
        if (!schema.contains(OutdoorSpecialDistancePoint.class.getSimpleName())) {
            // The whole block, including the list on OutdoorActivity, is skipped when the class
            // already exists; the flags list needs OutdoorGEOPointFlag already in the schema.
            RealmObjectSchema specialDistancePointSchema = schema.create(OutdoorSpecialDistancePoint.class.getSimpleName())
                    .addField("sdName", String.class)
                    .addField("sdMark", float.class)
                    .addField("latitude", double.class)
                    .addField("longitude", double.class)
                    .addField("altitude", double.class)
                    .addField("timestamp", long.class)
                    .addField("sdAveragePace", long.class)
                    .addField("totalDistance", float.class)
                    .addField("totalDuration", float.class)
                    .addRealmListField("flags", schema.get(OutdoorGEOPointFlag.class.getSimpleName()));
            schema.get(OutdoorActivity.class.getSimpleName()).addRealmListField("specialDistancePoints", specialDistancePointSchema);
        }
    }

    private void upgradeFromV1ToV2(RealmSchema schema) {
        // Step frequencies, the activity's list of them, and its averageStepFrequency and
        // totalSteps fields are added together, and only when the class is missing.
        if (!schema.contains(OutdoorStepFrequency.class.getSimpleName())) {
            RealmObjectSchema stepFrequencyRealmObject = schema.create(OutdoorStepFrequency.class.getSimpleName())
                    .addField("timestamp", long.class)
                    .addField("timeAxis", long.class)
                    .addField("currentTotalSteps", long.class)
                    .addField("currentFrequency", float.class)
                    .addField("isPause", boolean.class)
                    .addRealmListField("flags", schema.get(OutdoorGEOPointFlag.class.getSimpleName()));
            schema.get(OutdoorActivity.class.getSimpleName()).addRealmListField("stepFrequencies", stepFrequencyRealmObject);
            schema.get(OutdoorActivity.class.getSimpleName()).addField("averageStepFrequency", float.class);
            schema.get(OutdoorActivity.class.getSimpleName()).addField("totalSteps", int.class);
        }
        // Runs after the block above, so OutdoorStepFrequency exists for the list it references.
        if (!schema.contains(DebugStepFrequency.class.getSimpleName())) {
            schema.create(DebugStepFrequency.class.getSimpleName())
                    .addRealmListField("stepFrequencies", schema.get(OutdoorStepFrequency.class.getSimpleName()));
        }
    }

    private void upgradeFromV2ToV3(RealmSchema schema) {
        schema.get(OutdoorGEOPoint.class.getSimpleName()).addField("currentTotalSteps", long.class);
    }

    private void upgradeFromV3ToV4(RealmSchema schema) {
        schema.get(OutdoorGEOPoint.class.getSimpleName()).addField("pressure", float.class);
        // seaLevelPressure added here is removed again in upgradeFromV8ToV9.
        schema.get(OutdoorActivity.class.getSimpleName()).addField("seaLevelPressure", float.class)
                .addField("accumulativeUpliftedHeight", float.class)
                .addField("accumulativeClimbingDistance", float.class)
                .addField("accumulativeDownhillDistance", float.class)
                .addField("highestAltitude", float.class);
    }

    private void upgradeFromV4ToV5(RealmSchema schema) {
        // Drops two whole classes, with their stored objects, named by literal strings.
        schema.remove("MusicRealmObject");
        schema.remove("WorkoutMusic");
    }

    private void upgradeFromV5ToV6(RealmSchema schema) {
        schema.get(OutdoorActivity.class.getSimpleName()).addField("inSchedule", String.class)
                .addField("scheduleDay", int.class)
                .addField("workout", String.class)
                .addField("scheduleId", String.class);
    }

    private void upgradeFromV6ToV7(RealmSchema schema) {
        // Same pattern as upgradeFromV0ToV1: the class and the stepPoints list on the activity are
        // created together, only when the class is missing.
        if (!schema.contains(OutdoorStepPoint.class.getSimpleName())) {
            RealmObjectSchema stepPointSchema = schema.create(OutdoorStepPoint.class.getSimpleName())
                    .addField("timestamp", long.class)
                    .addField("isPause", boolean.class)
                    .addField("crossKmMark", int.class)
                    .addField("currentTotalDistance", float.class)
                    .addField("currentPace", long.class)
                    .addField("currentTotalSteps", long.class)
                    .addRealmListField("flags", schema.get(OutdoorGEOPointFlag.class.getSimpleName()));
            schema.get(OutdoorActivity.class.getSimpleName()).addRealmListField("stepPoints", stepPointSchema);
        }
        if (!schema.contains(MapboxStyle.class.getSimpleName())) {
            RealmObjectSchema mapboxStyleSchema = schema.create(MapboxStyle.class.getSimpleName())
                    .addField("id", String.class);
            // A single object link, unlike the list links used for points.
            schema.get(OutdoorActivity.class.getSimpleName()).addRealmObjectField("mapboxStyle", mapboxStyleSchema);
        }
        schema.get(OutdoorActivity.class.getSimpleName()).addField("privacy", boolean.class)
                .addField("doubtfulScore", float.class)
                .addField("doubtfulTips", String.class)
                .addField("serverEndTime", long.class)
                .addField("eventThemeId", String.class);
    }

    private void upgradeFromV7ToV8(RealmSchema schema) {
        // Removing and re-adding currentTotalSteps and currentTotalDistance with the same types
        // discards stored values, so existing step points read 0 afterwards.
        schema.get(OutdoorStepPoint.class.getSimpleName()).removeField("currentTotalSteps");
        schema.get(OutdoorStepPoint.class.getSimpleName()).removeField("currentTotalDistance");
        schema.get(OutdoorStepPoint.class.getSimpleName()).addField("currentTotalDistance", float.class);
        schema.get(OutdoorStepPoint.class.getSimpleName()).addField("currentTotalSteps", long.class);
    }

    private void upgradeFromV8ToV9(RealmSchema schema) {
        // Pressure values are not converted; existing activities start with a baselineAltitude of
        // 0.
        schema.get(OutdoorActivity.class.getSimpleName()).removeField("seaLevelPressure")
                .addField("baselineAltitude", float.class);
    }

    private void upgradeFromV9ToV10(RealmSchema schema) {
        schema.get(OutdoorStepFrequency.class.getSimpleName()).addField("gSensorSteps", long.class);
    }

    private void upgradeFromV10ToV11(RealmSchema schema) {
        schema.get(OutdoorActivity.class.getSimpleName()).removeField("doubtful");
        // Existing GEO points get a speed of 0.
        schema.get(OutdoorGEOPoint.class.getSimpleName()).addField("speed", float.class);
    }

    private void upgradeFromV11ToV12(RealmSchema schema) {
        schema.get(OutdoorActivity.class.getSimpleName())
                .addField("eventItemId", String.class)
                .addField("eventId", String.class)
                .addField("eventName", String.class)
                .addField("maxSpeed", float.class);
    }

    private void upgradeFromV12ToV13(RealmSchema schema) {
        // Existing activities get false, 0 or null for these new fields.
        schema.get(OutdoorActivity.class.getSimpleName())
                .addField("intervalRunAvailable", boolean.class)
                .addField("finishedPhaseCount", int.class)
                .addField("workoutName", String.class)
                .addField("maxHeartRate", float.class)
                .addField("averageHeartRate", float.class);
        if (!schema.contains(OutdoorPhase.class.getSimpleName())) {
            // currentDistance and currentDuration are the values
            // OutdoorRealmUtils.getAveragePace(OutdoorPhase) divides.
            RealmObjectSchema phaseSchema = schema.create(OutdoorPhase.class.getSimpleName())
                    .addField("phaseNO", int.class)
                    .addField("exerciseName", String.class)
                    .addField("goalType", String.class)
                    .addField("distanceGoal", float.class)
                    .addField("durationGoal", float.class)
                    .addField("currentDistance", float.class)
                    .addField("currentDuration", float.class)
                    .addField("finished", boolean.class)
                    .addField("averagePace", long.class)
                    .addField("timestamp", long.class)
                    .addField("geoAvailable", boolean.class)
                    .addField("latitude", double.class)
                    .addField("longitude", double.class)
                    .addField("altitude", double.class)
                    .addField("audioPath", String.class)
                    .addField("commentaryJson", String.class);
            schema.get(OutdoorActivity.class.getSimpleName()).addRealmListField("phases", phaseSchema);
        }
        if (!schema.contains(OutdoorHeartRate.class.getSimpleName())) {
            // Heart-rate samples reuse the flag class and pause marker used by points, with a
            // timeAxis beside the timestamp as on step frequencies.
            RealmObjectSchema heartRateSchema = schema.create(OutdoorHeartRate.class.getSimpleName())
                    .addField("timestamp", long.class)
                    .addField("timeAxis", long.class)
                    .addField("isPause", boolean.class)
                    .addField("beatsPerMinute", int.class)
                    .addRealmListField("flags", schema.get(OutdoorGEOPointFlag.class.getSimpleName()));
            schema.get(OutdoorActivity.class.getSimpleName()).addRealmListField("heartRates", heartRateSchema);
        }
    }

    private void upgradeFromV13ToV14(RealmSchema schema) {
        schema.get(OutdoorActivity.class.getSimpleName()).addField("scheduleName", String.class);
    }

    private void upgradeFromV14ToV15(RealmSchema schema) {
        if (!schema.contains(OutdoorRoute.class.getSimpleName())) {
            // routeSimilarity is a single object link and is created only together with the route
            // class.
            RealmObjectSchema routeSchema = schema.create(OutdoorRoute.class.getSimpleName())
                    .addField("id", String.class)
                    .addField("name", String.class)
                    .addField("cover", String.class)
                    .addField("duration", long.class)
                    .addField("score", float.class)
                    .addField("match", boolean.class)
                    .addField("relate", boolean.class);
            schema.get(OutdoorActivity.class.getSimpleName()).addRealmObjectField("routeSimilarity", routeSchema);
        }
        schema.get(OutdoorActivity.class.getSimpleName())
                .addField("infoFlower", String.class)
                .addField("subtype", String.class)
                .addField("rawDistance", float.class)
                .addField("strideCoefficient", float.class);
        // currentTotalDuration on step and GEO points holds the whole seconds the create methods
        // in OutdoorRealmUtils write.
        schema.get(OutdoorStepPoint.class.getSimpleName())
                .addField("speed", float.class)
                .addField("currentTotalDuration", float.class);
        schema.get(OutdoorGEOPoint.class.getSimpleName())
                .addField("currentTotalDuration", float.class);
    }

    /**
     * Versions 15 to 18 each add one activity field; existing activities read null for the strings
     * and false for matchRouteSettings.
     */
    private void upgradeFromV15ToV16(RealmSchema schema) {
        schema.get(OutdoorActivity.class.getSimpleName())
                .addField("trainingSource", String.class);
    }

    private void upgradeFromV16ToV17(RealmSchema schema) {
        schema.get(OutdoorActivity.class.getSimpleName())
                .addField("device", String.class);
    }

    /**
     * Last step; a further version needs a case 18 in migrate, calling a new step after this one,
     * and a matching REALM_VERSION.
     */
    private void upgradeFromV17ToV18(RealmSchema schema) {
        schema.get(OutdoorActivity.class.getSimpleName())
                .addField("matchRouteSettings", boolean.class);
    }

}
