/*
 * Lists workout target kinds, each with a value string and a display label looked up through
 * AppResources when the enum class initialises; CASUAL gets an empty label.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.R;

import app.util4.AppResources;

public enum  OutdoorTargetType {
    CASUAL("casual" , ""),
    DISTANCE("distance" , AppResources.getString(R.string.target_distance)),
    DURATION("duration" , AppResources.getString(R.string.target_duration)),
    CALORIE("calorie" , AppResources.getString(R.string.target_calorie)),
    PACE("pace" , AppResources.getString(R.string.target_pace)),
    STEP("step" , AppResources.getString(R.string.target_steps));


    private String value;
    private String name;

    private OutdoorTargetType(String value , String name) {
        this.value = value;
        this.name = name;
    }
}
