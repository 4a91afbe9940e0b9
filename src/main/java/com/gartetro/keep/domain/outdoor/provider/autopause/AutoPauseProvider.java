/*
 * Contract for components that turn recorded speeds into automatic pause and resume decisions,
 * with lifecycle and manual-pause notifications.
 */
package com.gartetro.keep.domain.outdoor.provider.autopause;

public interface AutoPauseProvider {
    String LOG_TAG = "outdoor_auto_pause";

    /**
     * start
     */
    void start();

    /**
     * quit
     */
    void quit();

    void setIsPause(boolean isPause, boolean isAuto);

    void recordSpeed(long pointTime, float lastSpeed);

    void setIsIntervalRun(boolean isIntervalRun);
}
