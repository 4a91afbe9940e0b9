/*
 * Chooses an AutoPauseProvider implementation from the activity type in OutdoorConfig. Run and
 * walk share the run implementation with run settings. Treadmill also uses the run implementation,
 * but through a six-argument constructor that passes null in place of run settings and adds
 * treadmill settings. Cycling uses the cycle implementation, which needs only cycle settings. Any
 * other type gets an inert provider, so callers can use the result without a null check.
 */
package com.gartetro.keep.domain.outdoor.provider.autopause;

import android.content.Context;

import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.domain.outdoor.provider.autopause.cycle.AutoPauseProviderCycleImpl;
import com.gartetro.keep.domain.outdoor.provider.autopause.run.AutoPauseProviderRunImpl;

public class AutoPauseProviderFactory {

    public static AutoPauseProvider create(Context context, OutdoorConfig outdoorConfig, boolean isInCourse,
                                           SharedPreferenceProvider sharedPreferenceProvider) {
        AutoPauseProvider provider;
        // This is a switch on a String, so a null activity type throws NullPointerException here
        // rather than reaching the default branch.
        switch (outdoorConfig.getActivityType()) {
            case "run":
            case "walk":
                provider = new AutoPauseProviderRunImpl(context, outdoorConfig, isInCourse, sharedPreferenceProvider.getOutdoorGSensorConfigProvider(), sharedPreferenceProvider.getRunSettingsDataProvider());
                break;
            case "cycling":
                provider = new AutoPauseProviderCycleImpl(context, outdoorConfig, sharedPreferenceProvider.getCycleSettingsDataProvider());
                break;
            case "treadmill":
                provider = new AutoPauseProviderRunImpl(context, outdoorConfig, isInCourse, sharedPreferenceProvider.getOutdoorGSensorConfigProvider(), null, sharedPreferenceProvider.getTreadmillSettingsDataProvider());
                break;
            default:
                // Every method of this provider does nothing, so unsupported activity types never
                // pause automatically.
                provider = new AutoPauseProvider() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void quit() {

                    }

                    @Override
                    public void setIsPause(boolean isPause, boolean isAuto) {

                    }

                    @Override
                    public void recordSpeed(long pointTime, float lastSpeed) {

                    }

                    @Override
                    public void setIsIntervalRun(boolean isIntervalRun) {

                    }
                };
                break;
        }

        return provider;
    }
}
