/*
 * Upgrades the music Realm schema step by step to version 8. Below version 6 it drops the outdoor
 * tables, recreates WorkoutMusic and gives music rows generated ids; from 6 to 7 it removes crc32;
 * from 7 to 8 it adds the playlist tables. Each step moves oldVersion forward so the next check
 * fires, letting one call cover several versions. equals and hashCode treat every instance as the
 * same.
 */
package com.gartetro.keep.data.realm.music;

import com.gartetro.keep.data.realm.outdoor.DebugStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;

import java.util.HashSet;
import java.util.Set;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MusicRealmMigration implements RealmMigration {

    public static final String FAKE_ID_PREFIX = "fakeId";

    /**
     * Matches the last step migrate handles, 7 to 8.
     */
    public static final int REALM_VERSION = 8;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion < 6) {
            upgradeFromVersionUnder6(schema);
            // Jumping to 6 lets the checks below carry a pre-6 schema on through 7 and 8, e.g. 4
            // becomes 6, then 7, then 8.
            oldVersion = 6;
        }
        if (oldVersion == 6) {
            upgradeV6ToV7(schema);
            oldVersion++;
        }
        if (oldVersion == 7) {
            upgradeV7ToV8(schema);
            oldVersion++;
        }
    }

    private void upgradeV6ToV7(RealmSchema schema) {
        // Removal runs only when crc32 exists, so a schema without it passes through unchanged.
        if (schema.get(MusicRealmObject.class.getSimpleName()).hasField("crc32")) {
            schema.get(MusicRealmObject.class.getSimpleName()).removeField("crc32");
        }
    }

    /**
     * Existing music rows get the key "fakeId" plus their name, so "Rain" becomes "fakeIdRain".
     * A repeated name gets a numbered suffix, so each id stays unique.
     */
    private void upgradeFromVersionUnder6(RealmSchema schema) {

        // These tables are dropped with their data; WorkoutMusic is in the list, so the check
        // below always finds it missing and recreates it empty with workoutId as key.
        Class<?> ClassListNeedRemove[] = new Class<?>[]{
                OutdoorActivity.class,
                DebugStepFrequency.class,
                OutdoorCrossKmPoint.class,
                OutdoorGEOPoint.class,
                OutdoorSpecialDistancePoint.class,
                OutdoorStepFrequency.class,
                OutdoorGEOPointFlag.class,
                WorkoutMusic.class
        };

        for (Class<?> clazz : ClassListNeedRemove) {
            if (schema.contains(clazz.getSimpleName())) {
                schema.remove(clazz.getSimpleName());
            }
        }

        if (!schema.contains(WorkoutMusic.class.getSimpleName())) {
            schema
                    .create(WorkoutMusic.class.getSimpleName())
                    .addField("workoutId", String.class)
                    .addField("url", String.class)
                    .addField("musicId", String.class)
                    .addPrimaryKey("workoutId");
        }

        /**
         * 已有的音乐没有id,用名字生成临时id后再设为主键
         */
        Set<String> usedIds = new HashSet<>();
        // Ids are filled by transform before addPrimaryKey, since the key needs every row to hold
        // a distinct value; a null name yields "fakeIdnull".
        schema
                .get(MusicRealmObject.class.getSimpleName())
                .addField("id", String.class)
                .addField("preload", String.class)
                .addField("album", String.class)
                .addField("author", String.class)
                .transform(obj -> {
                    String baseId = FAKE_ID_PREFIX + obj.getString("name");
                    String id = baseId;
                    int suffix = 1;
                    // HashSet.add returns false for an id already taken, so a third "Rain" row
                    // skips fakeIdRain and fakeIdRain_1 and takes fakeIdRain_2.
                    while (!usedIds.add(id)) {
                        id = baseId + "_" + suffix++;
                    }
                    obj.set("id", id);
                })
                .addPrimaryKey("id");
    }

    private void upgradeV7ToV8(RealmSchema schema) {

        // Each table is created only if absent, leaving an existing one as it is.
        if (!schema.contains(MusicPlaylistIds.class.getSimpleName())) {
            schema
                    .create(MusicPlaylistIds.class.getSimpleName())
                    .addField("musicId", String.class)
                    .addField("playlistId", String.class)
                    .addPrimaryKey("musicId");
        }
        // Comes after MusicPlaylistIds because the musicIds list field needs that table's schema.
        if (!schema.contains(MusicPlaylist.class.getSimpleName())) {
            schema
                    .create(MusicPlaylist.class.getSimpleName())
                    .addField("playlistId", String.class)
                    .addField("title", String.class)
                    .addField("subTitle", String.class)
                    .addField("mood", String.class)
                    .addField("cover", String.class)
                    .addField("description", String.class)
                    .addPrimaryKey("playlistId")
                    .addRealmListField("musicIds", schema.get(MusicPlaylistIds.class.getSimpleName()));
        }
        // Keyed by workoutId, so a workout maps to at most one playlist.
        if (!schema.contains(PlaylistByWorkout.class.getSimpleName())) {
            schema
                    .create(PlaylistByWorkout.class.getSimpleName())
                    .addField("workoutId", String.class)
                    .addField("playlistId", String.class)
                    .addPrimaryKey("workoutId");
        }
    }


    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal, and hashCode returns one class-wide value, keeping the
        // two consistent.
        return o instanceof MusicRealmMigration;
    }

    @Override
    public int hashCode() {
        return MusicRealmMigration.class.hashCode();
    }
}
