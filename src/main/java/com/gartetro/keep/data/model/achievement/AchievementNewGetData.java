/*
 * Holds a state string, a wait duration and the list of achievements gained.
 */
package com.gartetro.keep.data.model.achievement;

import java.util.List;

public class AchievementNewGetData {

    private String state;
    private long waitDuration;
    private List<SingleAchievementData> achieved;
}
