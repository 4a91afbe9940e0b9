/*
 * Realm-persisted mapping from a workout id to a playlist id.
 */
package com.gartetro.keep.data.realm.music;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
public class PlaylistByWorkout extends RealmObject {
    /**
     * As primary key, each workout id maps to at most one playlist.
     */
    @PrimaryKey
    private String workoutId;
    private String playlistId;

    public PlaylistByWorkout() {

    }
}
