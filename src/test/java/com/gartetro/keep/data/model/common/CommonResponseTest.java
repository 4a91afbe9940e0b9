/*
 * Checks, without Android, how Gson reads the older response models. It covers an envelope's
 * failure fields through both getter families, a DailyWorkoutEntity's workout and play type,
 * equality between a plain CommonResponse and a subclass, a home section surviving Java
 * serialization, equality and hashing of schedule days, and the string form of each
 * OutdoorHomeTabType. Every test builds its objects from inline JSON with the one shared Gson, so
 * no state passes from test to test.
 */
package com.gartetro.keep.data.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.home.DailyWorkoutEntity;
import com.gartetro.keep.data.model.obvetor.KitClassCourseData;
import com.gartetro.keep.data.model.outdoor.OutdoorHomeTabType;
import com.gartetro.keep.data.model.schedule.DayDataInExpand;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class CommonResponseTest {
    private final Gson gson = new Gson();

    @Test
    public void failedEnvelopeReadsTheSameThroughTheOldAndTheNewCallbacksNames() {
        DailyWorkoutEntity response = gson.fromJson(
                "{\"ok\":false,\"errorCode\":100005,\"text\":\"token expired\",\"errorMessage\":\"relogin\"}",
                DailyWorkoutEntity.class);

        // Each field is read twice: errorCode through getErrorCode and getCode (both 100005), text
        // through getText and getMessage, while the separate errorMessage field surfaces only
        // through getDataMessage.
        assertFalse(response.isOk());
        assertFalse(response.isSuccess());
        assertEquals(100005, response.getErrorCode());
        assertEquals(100005, response.getCode());
        assertEquals("token expired", response.getText());
        assertEquals("token expired", response.getMessage());
        assertEquals("relogin", response.getDataMessage());
    }

    @Test
    public void successEnvelopeCarriesTheWorkoutWithItsPlayType() {
        DailyWorkoutEntity response = gson.fromJson("{\"ok\":true,\"data\":{\"_id\":\"w1\",\"name\":\"Core\","
                + "\"playType\":\"multiVideo\",\"steps\":[{\"id\":\"s1\"}]}}", DailyWorkoutEntity.class);

        assertTrue(response.isSuccess());
        DailyWorkout workout = response.getData();
        // The single "_id" key answers both get_id and getId.
        assertEquals("w1", workout.get_id());
        assertEquals("w1", workout.getId());
        // A playType of "multiVideo" makes isMultiVideo true and isFullType false, so one workout
        // can't be both.
        assertTrue(workout.isMultiVideo());
        assertFalse(workout.isFullType());
        assertEquals(1, workout.getSteps().size());
    }

    @Test
    public void aPlainEnvelopeNeverEqualsASubclassWithTheSameEnvelope() {
        CommonResponse plain = gson.fromJson("{\"ok\":true}", CommonResponse.class);
        DailyWorkoutEntity entity = gson.fromJson("{\"ok\":true}", DailyWorkoutEntity.class);

        assertEquals(plain, gson.fromJson("{\"ok\":true}", CommonResponse.class));
        // Both directions are asserted because equals has to be symmetric; an equals that accepted
        // a subclass from only one side would fail just one of these.
        assertNotEquals(plain, entity);
        assertNotEquals(entity, plain);
        // The ok flag takes part in equality, so true and false envelopes differ.
        assertNotEquals(plain, gson.fromJson("{\"ok\":false}", CommonResponse.class));
    }

    @Test
    public void aHomeSectionWithSportLogsBandStatsNavigationAndReportSurvivesJavaSerialization() throws Exception {
        // The JSON fills every nested part the test name lists, so writeObject throws
        // NotSerializableException if any object reached from the section is not Serializable.
        KitClassCourseData section = gson.fromJson("{\"type\":\"bandStats\",\"promotions\":[{\"title\":\"Plan\"}],"
                + "\"sportLogs\":[{\"name\":\"Run\",\"exerciseInfo\":{\"count\":3}}],\"navigationList\":[{\"text\":\"Band\"}],"
                + "\"bandStats\":{\"mac\":\"m\",\"step\":{\"steps\":\"1,2\"},\"heartrate\":{\"lastHeartRate\":70},"
                + "\"sleep\":{\"sleepSegments\":[{\"type\":\"deep\",\"duration\":60}]}},"
                + "\"weeklyReportInfo\":{\"title\":\"Week\",\"isNew\":true}}", KitClassCourseData.class);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(section);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The copy is compared through its JSON form, so the check does not need
        // KitClassCourseData to define equals.
        assertEquals(gson.toJson(section), gson.toJson(copy));
    }

    @Test
    public void twoReadingsOfTheSameScheduleDayAreEqualAndHashAlike() {
        String json = "{\"_id\":\"d1\",\"day\":3,\"duration\":20,\"restTips\":\"Rest\","
                + "\"buttons\":[{\"title\":\"Go\",\"url\":\"keep://plan\"}],\"workouts\":[{\"_id\":\"w1\"}]}";
        DayDataInExpand day = gson.fromJson(json, DayDataInExpand.class);
        DayDataInExpand again = gson.fromJson(json, DayDataInExpand.class);

        assertEquals(day, again);
        assertEquals(day.hashCode(), again.hashCode());
        // Only the day number changes, from 3 to 4, and that one field alone has to break
        // equality.
        assertNotEquals(day, gson.fromJson(json.replace("\"day\":3", "\"day\":4"), DayDataInExpand.class));
    }

    @Test
    public void eachOutdoorTabIsReadAndWrittenByItsOwnTypeString() {
        for (OutdoorHomeTabType tab : OutdoorHomeTabType.values()) {
            // The enum's toString, wrapped in quotes, has to be exactly the string Gson reads back
            // into that constant and writes out for it.
            assertEquals(tab, gson.fromJson("\"" + tab + "\"", OutdoorHomeTabType.class));
            assertEquals("\"" + tab + "\"", gson.toJson(tab));
        }
    }
}
