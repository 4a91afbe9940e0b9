/*
 * Reports a finished snapshot with two string results and the same achievement flag as the start
 * event, so a receiver can match the result to its request. All values are set once in the
 * constructor.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 轮播图截屏完成事件
 *
 */

public class DynamicSnapshotFinishEvent {

    private boolean isFromAchievement;
    /**
     * Neither string is checked, so null or empty values pass through and receivers must handle
     * them.
     */
    private String normalSnapshot;
    private String miniSnapshot;

    public boolean isFromAchievement() {
        return isFromAchievement;
    }

    public String getNormalSnapshot() {
        return normalSnapshot;
    }

    public String getMiniSnapshot() {
        return miniSnapshot;
    }

    public DynamicSnapshotFinishEvent(boolean isFromAchievement, String normalSnapshot, String miniSnapshot) {
        this.isFromAchievement = isFromAchievement;
        this.normalSnapshot = normalSnapshot;
        this.miniSnapshot = miniSnapshot;
    }
}
