/*
 * Derives a GPS signal state (NOT_ENABLED, SEARCHING, NORMAL, GOOD, BAD) from a stream of fixes
 * and location errors. Each input is classified as a GOOD, BAD or LOST point and pushed onto a
 * five-entry history, newest first; checkState then applies the transition rule for the current
 * state to that history. State changes are posted on EventBus and logged. Separately, a
 * Handler-driven chain reports the current state to analytics six times, ten seconds apart.
 * Callers feed it through addLocationData, addLocationInaccurateData and addLocationError, and
 * call checkGpsPermission to follow the location service switch.
 */
package com.gartetro.keep.domain.outdoor.provider.gps;

import android.content.Context;
import android.os.Handler;

import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.NetUtils;
import com.gartetro.keep.data.event.outdoor.GpsStateChangeEvent;
import com.gartetro.keep.data.event.outdoor.LocationErrorEvent;
import com.gartetro.keep.data.model.outdoor.GpsPointType;
import com.gartetro.keep.data.model.outdoor.GpsStateType;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.domain.outdoor.logger.GpsStateLogger;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class GpsStateProvider {

    /**
     * Used when the config's signal threshold is 0; fixes with accuracy strictly below the
     * threshold count as GOOD.
     */
    private static final double DEFAULT_ACCURACY_THRESHOLD = 10d;
    /**
     * History length: addToLastStateList trims to four before adding, so at most five points are
     * held.
     */
    private static final int LAST_STATE_MAINTAIN_MAX_COUNT = 5;
    private static final int MAX_LOG_TIME = 6;
    private static final long LOG_DELAY = 10 * 1000L; // 10s

    private final Context context;
    private final LinkedList<GpsPointType> lastPointTypeList;
    private OutdoorConfig outdoorConfig;
    private GpsStateType currState;
    private double accuracyThreshold;
    /**
     * Set to null by onDestroy, which ends the analytics chain at its next step.
     */
    private Handler handler;

    public GpsStateProvider(Context context, OutdoorConfig outdoorConfig) {
        this.context = context;

        currState = OutdoorUtils.isGpsLocationServiceEnabled(context) ? GpsStateType.SEARCHING : GpsStateType.NOT_ENABLED;
        lastPointTypeList = new LinkedList<>();
        handler = new Handler();
        // Called after handler is created so the first analytics report can schedule the next one.
        resetOutdoorConfig(outdoorConfig);
    }

    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {
        this.outdoorConfig = outdoorConfig;

        accuracyThreshold = outdoorConfig.getGpsSignalAccuracyThreshold();
        // Example: a config value of 0 gives a threshold of 10, so accuracy 8 is GOOD and 10 is
        // BAD.
        if (accuracyThreshold == 0) {
            accuracyThreshold = DEFAULT_ACCURACY_THRESHOLD;
        }

        // Every non-treadmill call starts its own analytics chain from time 1, including the call
        // made by the constructor.
        if (!outdoorConfig.isTreadmill()) {
            startStateLogger(1);
        }
    }

    public void addLocationData(LocationRawData locationRawData) {
        // Non-geo points are ignored entirely. checkAccuracy returns true for a point outside the
        // poor-quality radius and has then already recorded it as error 101, so it is not added
        // again here.
        if (locationRawData.isGeoPoint() && !checkAccuracy(locationRawData)) {
            final boolean isGood = locationRawData.getAccuracy() < accuracyThreshold;

            addToLastStateList(isGood ? GpsPointType.GOOD : GpsPointType.BAD);
            checkState();
            GpsStateLogger.logLocation(locationRawData);
        }
    }

    public void addLocationInaccurateData(LocationRawData locationRawData) {
        // Every inaccurate fix counts as LOST, whatever its accuracy.
        addToLastStateList(GpsPointType.LOST);
        checkState();
        GpsStateLogger.logLocation(locationRawData);
    }

    public void addLocationError(LocationErrorEvent locationErrorEvent) {
        // Error 102 while SEARCHING is recorded as BAD and any other error as LOST; for example,
        // code 101 from checkAccuracy always pushes LOST.
        boolean notSameLocation = currState == GpsStateType.SEARCHING && locationErrorEvent.getErrorCode() == 102;
        addToLastStateList(notSameLocation ? GpsPointType.BAD : GpsPointType.LOST);

        // Code 12 moves straight to SEARCHING without consulting the history; other codes go
        // through the normal transition rules.
        if (locationErrorEvent.getErrorCode() == 12) {
            changeState(GpsStateType.SEARCHING);
        } else {
            checkState();
        }

        GpsStateLogger.logError(locationErrorEvent);

        Map<String, String> extra = Collections.singletonMap("code", String.valueOf(locationErrorEvent.getErrorCode()));
        EventLogWrapperUtil.onEvent(context, "location_error", extra);
    }

    /**
     * 检查GPS是否开启
     */
    public void checkGpsPermission(Context context) {
        // Only this method leaves NOT_ENABLED, since checkState never changes it; re-enabling the
        // service always returns to SEARCHING, not to the previous state.
        if (!OutdoorUtils.isGpsLocationServiceEnabled(context)) {
            changeState(GpsStateType.NOT_ENABLED);
        } else if (currState == GpsStateType.NOT_ENABLED) {
            changeState(GpsStateType.SEARCHING);
        }
    }

    public void notifyUi() {
        // Posts the current state even if it is unchanged, unlike changeState.
        EventBus.getDefault().post(new GpsStateChangeEvent(currState));
    }

    public void onDestroy() {
        handler = null;
    }

    private boolean checkAccuracy(LocationRawData locationRawData) {
        int accuracyLimit = outdoorConfig.getPoorQualityGEOPointRadius();
        if (locationRawData.getAccuracy() > accuracyLimit) {
            String errorInfo = "beyond accuracy limit: " + locationRawData.getAccuracy() + " type" + locationRawData.getLocationType();
            addLocationError(new LocationErrorEvent(101, errorInfo));
            return true;
        }

        return false;
    }

    private void addToLastStateList(GpsPointType pointType) {
        while (lastPointTypeList.size() >= LAST_STATE_MAINTAIN_MAX_COUNT) {
            // Removing from the tail drops the oldest points, keeping index 0 as the newest.
            lastPointTypeList.removeLast();
        }

        lastPointTypeList.addFirst(pointType);
    }

    private void checkState() {
        // Every caller adds a point before this, so getFirst in the rules below always finds an
        // entry.
        switch (currState) {
            case NOT_ENABLED: // do nothing for now
                break;
            case SEARCHING: {
                if (shouldSearchingToNormal()) {
                    changeState(GpsStateType.NORMAL);
                }
                break;
            }
            case NORMAL: {
                if (shouldNormalChangeToBad()) {
                    changeState(GpsStateType.BAD);
                } else if (shouldNormalChangeToGood()) {
                    changeState(GpsStateType.GOOD);
                }
                break;
            }
            case GOOD: {
                if (shouldGoodToNormal()) {
                    changeState(GpsStateType.NORMAL);
                }
                break;
            }
            case BAD: {
                if (shouldBadToNormal()) {
                    changeState(GpsStateType.NORMAL);
                } else if (shouldBadToSearching()) {
                    changeState(GpsStateType.SEARCHING);
                }
                break;
            }
            default:
                throw new IllegalStateException("current gps state error: " + currState);
        }
    }

    private boolean shouldSearchingToNormal() {
        return lastPointTypeList.getFirst() != GpsPointType.LOST;
    }

    // 最新点为LOST，且之前3个点中还有LOST（或点数不足4个），定义为BAD
    private boolean shouldNormalChangeToBad() {
        if (lastPointTypeList.getFirst() == GpsPointType.LOST) {
            if (lastPointTypeList.size() >= 4) {
                // Checks the three points before the newest: [LOST, GOOD, LOST, GOOD] gives BAD,
                // while [LOST, GOOD, GOOD, GOOD, LOST] does not.
                for (int i = 1; i < 4; i++) {
                    if (lastPointTypeList.get(i) == GpsPointType.LOST) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }

        return false;
    }

    // 连续最近3个点内没有LOST，定义为GOOD
    private boolean shouldNormalChangeToGood() {
        if (lastPointTypeList.getFirst() == GpsPointType.GOOD) {
            // With fewer than three points only those present are checked, so a lone GOOD is
            // enough; [GOOD, BAD, GOOD] gives GOOD, and [GOOD, LOST] does not.
            for (int i = 1; i < 3; i++) {
                if (i >= lastPointTypeList.size()) {
                    break;
                }

                if (lastPointTypeList.get(i) == GpsPointType.LOST) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    private boolean shouldGoodToNormal() {
        // GOOD holds only while each new point is GOOD; a single BAD or LOST drops back to NORMAL.
        return lastPointTypeList.getFirst() != GpsPointType.GOOD;
    }

    private boolean shouldBadToNormal() {
        // Needs the two newest points both non-LOST: [BAD, GOOD] returns to NORMAL, while a lone
        // [GOOD] does not.
        return lastPointTypeList.size() >= 2 && lastPointTypeList.getFirst() != GpsPointType.LOST && lastPointTypeList.get(1) != GpsPointType.LOST;
    }

    // 连续3个点都是lost，就切到SEARCHING
    private boolean shouldBadToSearching() {
        // Reached only when BAD did not return to NORMAL; for example, [LOST, LOST, LOST, GOOD]
        // gives SEARCHING.
        if (lastPointTypeList.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                if (lastPointTypeList.get(i) != GpsPointType.LOST) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    private void changeState(GpsStateType state) {
        // Repeated requests for the current state post and log nothing.
        if (currState != state) {
            currState = state;
            EventBus.getDefault().post(new GpsStateChangeEvent(state));
            GpsStateLogger.logStateChange(state);
        }
    }

    private void startStateLogger(final int time) {
        final Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        params.put("state", currState.toString());
        params.put("net", NetUtils.getNetworkTypeName(context));
        params.put("activity_type", outdoorConfig.getActivityType());
        AnalyticsAPI.track("outdoor_sports_gps_state", params);

        // Reports at times 1 through 6, so a chain sends six events over fifty seconds; a callback
        // already queued when onDestroy runs still reports once but schedules no more.
        if (time < MAX_LOG_TIME && handler != null) {
            handler.postDelayed(() -> startStateLogger(time + 1), LOG_DELAY);
        }
    }
}
