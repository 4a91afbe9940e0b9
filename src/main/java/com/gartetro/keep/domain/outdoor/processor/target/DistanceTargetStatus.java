/*
 * Decides when distance-goal announcements fire, in metres: halfway, a remaining-kilometres notice
 * at kilometre crossings, the last 500 m, and completion. Halfway, last 500 m and completion fire
 * once each, guarded by flags that the caller sets after posting. The remaining notice keeps no
 * state and can fire at each qualifying crossing. recoveryStatus marks the one-shot milestones
 * already passed, and resetTargetStatus clears them.
 */
package com.gartetro.keep.domain.outdoor.processor.target;

public class DistanceTargetStatus {

    private static final int OUTDOOR_CROSS_DISTANCE_MARK = 1000; // 1000m

    private boolean isBroadcastHalfDistance;
    private boolean isBroadcastLast500m;
    private boolean isBroadcastTargetComplete;

    public void setBroadcastLast500m(boolean broadcastLast500m) {
        isBroadcastLast500m = broadcastLast500m;
    }

    public void setBroadcastHalfDistance(boolean broadcastHalfDistance) {
        isBroadcastHalfDistance = broadcastHalfDistance;
    }

    public void setBroadcastTargetComplete(boolean broadcastTargetComplete) {
        isBroadcastTargetComplete = broadcastTargetComplete;
    }

    public boolean shouldBroadcastHalfDistance(float distanceTarget, float runTotalDistance) {
        return !isBroadcastHalfDistance && runTotalDistance >= distanceTarget / 2;
    }

    public boolean shouldBroadcastRemainDistance(float distanceTarget, float runTotalDistance, boolean isCrossKmMark, int currentMarkCount) {
        // 1. 目标小于3km，不播报剩余距离
        // 2. 当前公里数已到达目标最后一个整公里时，不播报剩余通知
        int lastDistanceMarkCount = (int) (distanceTarget / OUTDOOR_CROSS_DISTANCE_MARK);
        // Example with a 5000 m target: the last mark count is 5. Crossing 3 km at 3100 m (count
        // 3) returns true, but crossing 5 km returns false because the count equals the last mark.
        // A 2500 m target never qualifies, since it is under 3000 m.
        return lastDistanceMarkCount != currentMarkCount && runTotalDistance > distanceTarget / 2
                && distanceTarget >= OUTDOOR_CROSS_DISTANCE_MARK * 3 && isCrossKmMark;

    }

    public boolean shouldBroadcastLast500m(float distanceTarget, float runTotalDistance) {
        // 不超过1000m 的目标，不播报剩余500
        return !isBroadcastLast500m && distanceTarget - runTotalDistance <= 500 && distanceTarget > 1000;
    }

    public boolean shouldBroadcastTargetComplete(float distanceTarget, float runTotalDistance) {
        return !isBroadcastTargetComplete && runTotalDistance >= distanceTarget;
    }

    /**
     * Once a run is past the target, the remaining distance is negative and still counts as within
     * 500 m. Both last 500 m and completion are marked, so neither replays.
     */
    public void recoveryStatus(float distanceTarget, float runTotalDistance) {
        // 已达到的播报节点标记为已播报
        if (shouldBroadcastHalfDistance(distanceTarget, runTotalDistance)) {
            setBroadcastHalfDistance(true);
        }

        if (shouldBroadcastLast500m(distanceTarget, runTotalDistance)) {
            setBroadcastLast500m(true);
        }

        if (shouldBroadcastTargetComplete(distanceTarget, runTotalDistance)) {
            setBroadcastTargetComplete(true);
        }
    }

    public void resetTargetStatus() {
        setBroadcastTargetComplete(false);
        setBroadcastLast500m(false);
        setBroadcastHalfDistance(false);
    }
}
