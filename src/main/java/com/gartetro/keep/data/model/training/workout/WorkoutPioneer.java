/*
 * Serializable holder of an id and avatar string; exposes only the avatar.
 */
package com.gartetro.keep.data.model.training.workout;

import java.io.Serializable;

public class WorkoutPioneer implements Serializable {
    /**
     * No getter reads this field, but serialization still carries it.
     */
    private String _id;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
