/*
 * Stamps each processed location point with barometric pressure and, once per workout, fetches a
 * ground elevation for the first point to serve as the baseline altitude. Pressure readings come
 * from a sensor listener registered at workout start. They pass a jump filter and are stored in a
 * time-indexed history, and each point takes its value from that history by its own timestamp. The
 * elevation request is asynchronous; its result is stored in a field and persisted through
 * realmDataSource so a recovered draft can reuse it. Stopping the workout unregisters the listener
 * and sets a flag that blocks registering it again.
 */
package com.gartetro.keep.domain.outdoor.processor.altitude;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;

import com.gartetro.keep.common.listeners.SimpleSensorEventListener;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.NumberUtils;
import com.gartetro.keep.data.http.service.NonKeepService;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.MapboxTile;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.domain.outdoor.logger.PressureLogger;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.TimeValueHistory;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calculate pressure as well as altitude.
 */
public class PressureProcessor extends AbstractPointProcessor {

    private final NonKeepService nonKeepService;
    /**
     * Shared between the sensor callback, which appends kept readings, and the point handlers,
     * which look values up by point time.
     */
    private final TimeValueHistory<Float> timeValueHistory;
    /**
     * Maximum age of the last kept reading; once it is exceeded, the next reading is kept however
     * far it jumps. Converted from seconds with a long multiplier so large settings cannot
     * overflow int.
     */
    private final long pressureTimeThresholdInMillis;
    /**
     * Fraction of the last kept pressure that a new reading may differ by; see shouldKeepValue.
     */
    private final float pressurePercentThreshold;
    private SensorEventListener sensorEventListener;
    private float baselineAltitude;
    /**
     * Ensures the elevation request runs at most once; it is also set from a recovered draft.
     */
    private boolean seaLevelPressureRequested;
    /**
     * Set once on stop; prevents the listener from being registered again afterwards.
     */
    private boolean isQuiting;
    /**
     * Last raw sensor reading, written on every pressure event whether or not the filter keeps it.
     */
    private float currentPressure;
    private final Context context;

    public PressureProcessor(Context context, NonKeepService nonKeepService, OutdoorConfig outdoorConfig) {
        this.context = context;
        this.nonKeepService = nonKeepService;
        this.pressureTimeThresholdInMillis = outdoorConfig.getPressureTimeThresholdInSecond() * 1000L;
        this.pressurePercentThreshold = outdoorConfig.getPressurePercentThreshold();
        this.timeValueHistory = new TimeValueHistory<>(0f);
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        // Replayed points neither trigger the elevation request nor receive a pressure value.
        if (locationRawData.isReplayPoint()) {
            return;
        }

        // The flag is set before the call, so a failed or unsupported request is not retried for
        // later points.
        if (!seaLevelPressureRequested) {
            seaLevelPressureRequested = true;
            loadBaselineAltitude(locationRawData.getLatitude(), locationRawData.getLongitude());
        }
        // The history is looked up by the point's own timestamp rather than the current time.
        float currentPressureInTime = timeValueHistory.getValueInTime(locationRawData.getTime());
        locationRawData.setPressure(currentPressureInTime);
    }

    @Override
    protected void doProcessNonNormal(LocationRawData locationRawData) {
        // Unlike doProcess, this path has no replay check and never triggers the elevation
        // request; it only stamps pressure.
        float currentPressureInTime = timeValueHistory.getValueInTime(locationRawData.getTime());
        locationRawData.setPressure(currentPressureInTime);
    }

    @Override
    protected void doStartTrain(long startTrainTime, boolean isInterval, DailyWorkout dailyWorkout, OutdoorRoute selectedRoute, String trainSource) {
        // Only registers the pressure listener; the elevation request waits for the first
        // processed point.
        startMotionDetector();
    }

    @Override
    protected void doRecoveryFromDraft(boolean isMultiOutdoor) {
        final OutdoorActivity outdoorActivity = realmDataSource.getOutdoorActivity();
        if (outdoorActivity != null) {
            baselineAltitude = outdoorActivity.getBaselineAltitude();
            // A zero baseline in the draft is treated as not yet fetched, which leaves the flag
            // false so the next point requests it again; a non-zero baseline suppresses the
            // request.
            seaLevelPressureRequested = !NumberUtils.isDoubleZero(outdoorActivity.getBaselineAltitude());
        }
    }

    @Override
    protected void doStopTrain(boolean isLongPress, boolean isStopTrainFromFinishAssistant, boolean isAutoStop, boolean isEligibleForShortCal) {
        // Makes stop idempotent; later stop calls do nothing.
        if (!isQuiting) {
            isQuiting = true;
            unRegisterSensorEventListener();
        }
    }

    private void loadBaselineAltitude(double latitude, double longitude) {
        // Without a pressure sensor there is nothing to anchor, so no network call is made.
        if (AltitudeUtils.isPressureSupported(context)) {
            final Call<MapboxTile> call = nonKeepService.getElevation(
                    longitude, latitude, 50,
                    "YOUR_MAPBOX_ACCESS_TOKEN");
            // The callback runs later, after doProcess has returned; until then baselineAltitude
            // keeps its previous value.
            call.enqueue(new Callback<MapboxTile>() {
                @Override
                public void onResponse(Call<MapboxTile> call, Response<MapboxTile> response) {
                    final MapboxTile mapboxTile = response.body();
                    final List<MapboxTile.Feature> features = mapboxTile != null ? mapboxTile.getFeatures() : null;
                    // Requires both a successful HTTP status and a non-empty feature list; a null
                    // body gives a null list and takes the failure branch.
                    if (response.isSuccessful() && !CollectionUtils.isEmpty(features)) {
                        final int size = features.size();
                        // The elevation of the last feature in the response becomes the baseline.
                        baselineAltitude = features.get(size - 1).getProperties().getEle();

                        realmDataSource.updateBaselineAltitude(baselineAltitude);
                        PressureLogger.logApiRequestSuccess(baselineAltitude);
                        EventLogWrapperUtil.onEvent(context, "mapbox_elevation_api_success");
                    } else {
                        // Logs the body's message when a body exists and the HTTP status message
                        // otherwise; no retry follows.
                        PressureLogger.logApiRequestFailed(mapboxTile != null ? mapboxTile.getMessage() : response.message());
                        EventLogWrapperUtil.onEvent(context, "mapbox_elevation_api_error");
                    }
                }

                @Override
                public void onFailure(Call<MapboxTile> call, Throwable t) {
                    PressureLogger.logApiRequestFailed(t.getMessage());
                    EventLogWrapperUtil.onEvent(context, "mapbox_elevation_api_failed");
                }
            });
        }
    }

    private void startMotionDetector() {
        if (!isQuiting) {
            registerSensorEventListener();
        }
    }

    /**
     * A second call while a listener is held returns early. A missing SensorManager or pressure
     * sensor also returns silently, leaving the history without readings.
     */
    private void registerSensorEventListener() {
        if (sensorEventListener != null) {
            return;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        if (pressureSensor == null) {
            return;
        }

        sensorEventListener = new SimpleSensorEventListener() {

            private static final int LOG_COUNT = 10;
            private int counter;

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                    currentPressure = event.values[0];

                    if (shouldKeepValue(currentPressure)) {
                        timeValueHistory.add(currentPressure);
                        // The post-increment logs kept readings number 0, 10, 20 and so on, that
                        // is, every tenth one.
                        if (counter++ % LOG_COUNT == 0) {
                            PressureLogger.logSensorChanged(currentPressure);
                        }
                    } else {
                        PressureLogger.logSensorFiltered(currentPressure);
                    }
                }
            }
        };
        sensorManager.registerListener(sensorEventListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        PressureLogger.logRegister();
    }

    /**
     * Clearing the field lets the null check in registerSensorEventListener pass again, though
     * startMotionDetector still blocks registration once isQuiting is set.
     */
    private void unRegisterSensorEventListener() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null || sensorEventListener == null) {
            return;
        }
        sensorManager.unregisterListener(sensorEventListener);
        sensorEventListener = null;
        PressureLogger.logUnregister();
    }

    /**
     * A reading is kept when the history is empty, when it differs from the latest kept value by
     * less than that value times pressurePercentThreshold, or when the latest entry's time is more
     * than pressureTimeThresholdInMillis before System.currentTimeMillis. For example, with a
     * latest value of 1000 hPa and a threshold of 0.01, 1009 is kept and 1012 is filtered unless
     * the time limit has passed.
     */
    private boolean shouldKeepValue(float value) {
        boolean keep = true;
        final Pair<Long, Float> latestValue = timeValueHistory.getLatestValue();
        if (latestValue != null) {
            float diffValue = Math.abs(value - latestValue.second);
            final long now = System.currentTimeMillis();

            keep = diffValue < latestValue.second * pressurePercentThreshold ||
                    now - latestValue.first > pressureTimeThresholdInMillis;
        }
        return keep;
    }
}
