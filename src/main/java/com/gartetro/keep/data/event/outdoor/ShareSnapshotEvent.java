/*
 * Carries one flag, set at construction, that lets receivers tell a user screenshot apart from
 * other snapshot requests.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 接收工作项分享时触发地图截屏event
 *
 */

public class ShareSnapshotEvent {

    private boolean isUserScreenShot;

    public boolean isUserScreenShot() {
        return isUserScreenShot;
    }

    public ShareSnapshotEvent(boolean isUserScreenShot) {
        this.isUserScreenShot = isUserScreenShot;
    }
}
