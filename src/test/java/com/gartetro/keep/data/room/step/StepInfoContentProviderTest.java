/*
 * One test drives the step provider only through a ContentResolver under Robolectric. It attaches
 * the provider, inserts four rows, reads them back and deletes them, passing a timestamp as the
 * sole selection argument. It checks three things: a timestamp already stored keeps its first row,
 * rows come back by ascending timestamp whatever the insert order, and delete removes rows older
 * than the given time.
 */
package com.gartetro.keep.data.room.step;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepInfoContentProviderTest {

    @Test
    public void stepsAreKeptOnePerTimestampReadInOrderAndDeletedByAge() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.gartetro.keep.provider";
        // Attaching with this authority makes the resolver calls below reach this provider
        // instance.
        Robolectric.buildContentProvider(StepInfoContentProvider.class).create(info);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        resolver.insert(StepInfoContentProvider.CONTENT_URI, steps(300, 3000L, 30L));
        resolver.insert(StepInfoContentProvider.CONTENT_URI, steps(100, 1000L, 10L));
        resolver.insert(StepInfoContentProvider.CONTENT_URI, steps(200, 2000L, 20L));
        // Timestamp 2000 is already stored with 200 steps, and the reads below still give 200, so
        // this later row does not replace it.
        resolver.insert(StepInfoContentProvider.CONTENT_URI, steps(999, 2000L, 99L));

        // The row at exactly 1000 is left out, so the query returns rows strictly after the
        // argument: 2000 (200 steps) and 3000 (300 steps).
        assertEquals(List.of(200, 300), stepCountsAfter(resolver, 1000L));
        // Only the row at 1000 goes. The 2000 row is still there in the read from 0 below, so the
        // cut is strictly older than the argument.
        assertEquals(1, resolver.delete(StepInfoContentProvider.CONTENT_URI, null, new String[]{"2000"}));
        assertEquals(List.of(200, 300), stepCountsAfter(resolver, 0L));
    }

    private static ContentValues steps(int stepCount, long timestamp, long elapsedTime) {
        ContentValues values = new ContentValues();
        values.put("stepCount", stepCount);
        values.put("timestamp", timestamp);
        values.put("elapsedTime", elapsedTime);
        return values;
    }

    /**
     * Selection is null and the timestamp is the only argument. Step counts are read by column
     * name in cursor order, and try-with-resources closes the cursor even if a read throws.
     */
    private static List<Integer> stepCountsAfter(ContentResolver resolver, long timestamp) {
        List<Integer> counts = new ArrayList<>();
        try (Cursor cursor = resolver.query(StepInfoContentProvider.CONTENT_URI, null, null,
                new String[]{String.valueOf(timestamp)}, null)) {
            while (cursor.moveToNext()) {
                counts.add(cursor.getInt(cursor.getColumnIndexOrThrow("stepCount")));
            }
        }
        return counts;
    }
}
