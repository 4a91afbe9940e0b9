/*
 * Realm module that groups the outdoor-tracking classes, including two from the model package,
 * into one schema that a Realm configuration can load together.
 */
package com.gartetro.keep.data.realm.outdoor;

import com.gartetro.keep.data.model.outdoor.MapboxStyle;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;

import io.realm.annotations.RealmModule;

/**
 * With library set to true, the module can be used in a library project, where Realm needs every
 * class listed explicitly.
 */
@RealmModule(classes = {DebugStepFrequency.class, OutdoorActivity.class, OutdoorCrossKmPoint.class,
        OutdoorGEOPoint.class, OutdoorGEOPointFlag.class, OutdoorSpecialDistancePoint.class, OutdoorStepFrequency.class,
        OutdoorStepPoint.class, OutdoorPhase.class, MapboxStyle.class, OutdoorHeartRate.class, OutdoorRoute.class}, library = true)
public class AllOutdoorModules {
}
