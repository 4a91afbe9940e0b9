/*
 * Realm-persisted record of the music chosen for one workout: its url and music id.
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
public class WorkoutMusic extends RealmObject {
    /**
     * The primary key allows one music record per workout id.
     */
    @PrimaryKey
    private String workoutId;
    private String url;
    private String musicId;

    public WorkoutMusic() {

    }
}
