/*
 * Serializable bundle of the values an outdoor service is launched with: route id and name, train
 * and intent sources, train type, workout info and several launch flags.
 */
package com.gartetro.keep.data.model.outdoor.service;

import android.content.Context;

import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;

import app.util.json.Exclude;

import java.io.Serializable;

public class OutdoorServiceLaunchParams implements Serializable {
    private String routeId;
    private String routeName;
    private String trainSource;
    private String intentSource;
    /**
     * Carries the Exclude annotation from the app's JSON utility, unlike the source strings above
     * it.
     */
    @Exclude
    private String intentAction;
    private OutdoorTrainType outdoorTrainType;
    private boolean isFromDaemon;
    private boolean isFromDraft;
    private boolean isFromCustomizeTarget;
    private boolean isServiceSurvival;
    private DailyWorkout workoutInfo;
    /**
     * The context is annotated Exclude in the same way as the intent action.
     */
    @Exclude
    private Context context;
    private boolean isConnectKit;
}
