/*
 * Serializable entry for one user in a workout list, holding id, name, avatar, rank out of a
 * total, a score, a total score, a per-entry list of scores and two display flags.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class KtPuncheurWorkoutUser extends BaseModel implements Serializable {
    private String userId;
    private String avatar;
    private int rank;
    private int totalRanks;
    private float score;
    private int totalScore;
    private String userName;
    private boolean isMySelf;
    private boolean showLeftBottomCorner;
    private List<Float> scores;
}
