/*
 * Carries one flag, fixed at construction, that receivers read to tell whether the request is
 * marked as coming from achievement.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 轮播图截屏开始事件
 *
 */

public class DynamicSnapshotEvent {

    private boolean isFromAchievement;

    public boolean isFromAchievement() {
        return isFromAchievement;
    }

    public DynamicSnapshotEvent(boolean isFromAchievement) {
        this.isFromAchievement = isFromAchievement;
    }
}
