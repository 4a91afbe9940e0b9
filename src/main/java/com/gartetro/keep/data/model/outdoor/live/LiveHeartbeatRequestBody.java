/*
 * Carries a session id, calories, pace and two distances per heartbeat.
 */
package com.gartetro.keep.data.model.outdoor.live;

public class LiveHeartbeatRequestBody {


    private String sessionId;
    private int calories;
    private int pace;
    private float distance;
    private float lastDistance;

}
