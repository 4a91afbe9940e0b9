/*
 * Splits a sequence of altitude samples into runs of steady rise or fall. For runs whose
 * end-to-end altitude change exceeds a threshold, it sums the height gained and the distance
 * covered uphill and downhill. The constructor does all the work once, and the getters only read
 * the totals it leaves, which stay zero for lists of fewer than two samples.
 */
package com.gartetro.keep.domain.outdoor.processor.altitude;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.NumberUtils;
import com.gartetro.keep.data.model.outdoor.AltitudePressureData;

import java.util.ArrayList;
import java.util.List;

public class DistanceCalculator {

    /**
     * Sum of altitude gains over qualifying uphill runs; downhill drops are not subtracted from
     * it.
     */
    private float accumulativeUpliftedHeight;
    private float accumulativeClimbingDistance;
    private float accumulativeDownhillDistance;

    public float getAccumulativeUpliftedHeight() {
        return accumulativeUpliftedHeight;
    }

    public float getAccumulativeClimbingDistance() {
        return accumulativeClimbingDistance;
    }

    public float getAccumulativeDownhillDistance() {
        return accumulativeDownhillDistance;
    }

    // 计算相关距离
    public DistanceCalculator(List<AltitudePressureData> altitudeList, float altitudeDirectMinDifference) {
        // Adjacent runs share their boundary index, so each step between neighbouring samples
        // belongs to exactly one run.
        List<SplitResult> splitResults = splitAltitudeList(altitudeList);
        if (CollectionUtils.isEmpty(splitResults)) {
            return;
        }
        for (SplitResult splitResult : splitResults) {

            AltitudePressureData altitudeStart = altitudeList.get(splitResult.startIndex);
            AltitudePressureData altitudeEnd = altitudeList.get(splitResult.endIndex);
            float difference = (float) Math.abs(altitudeStart.getAltitude() - altitudeEnd.getAltitude());
            // A run's change must be strictly greater than the threshold; e.g. with 2.0, a rise
            // from 100 to 102 is skipped while 100 to 102.5 adds 2.5.
            if (Double.isNaN(difference) || difference <=  altitudeDirectMinDifference) {
                // 高差过大才算数
                continue;
            }
            if (splitResult.riseState == RiseState.UPHILL) { // 上坡
                accumulativeUpliftedHeight += difference;
                // Both climbing and downhill distances are the difference between the getDistance
                // values of the run's end and start samples.
                accumulativeClimbingDistance += altitudeEnd.getDistance() - altitudeStart.getDistance();
            } else if (splitResult.riseState == RiseState.DOWNHILL) { // 下坡
                accumulativeDownhillDistance += altitudeEnd.getDistance() - altitudeStart.getDistance();
            } // 平路不做处理
        }
    }

    // 拆分高度曲线
    private List<SplitResult> splitAltitudeList(List<AltitudePressureData> altitudeList) {
        List<SplitResult> resultList = new ArrayList<>();
        int startIndex = 0;
        // For an empty or single-sample list, size()-1 is at most 0, so no runs are produced.
        while (startIndex < altitudeList.size() - 1) {
            int endIndex = startIndex;
            RiseState riseState = RiseState.FLAT;
            while (endIndex < altitudeList.size() - 1) {
                RiseState currentRiseState = getRiseState(altitudeList, endIndex, endIndex + 1);
                // Flat steps before the first rise or fall are absorbed into the run; if every
                // remaining step is flat, the run is labelled FLAT and the constructor ignores it.
                if (riseState == RiseState.FLAT) {
                    // 出现新状态才算是有意义的改变
                    riseState = currentRiseState;
                    endIndex++;
                    continue;
                }
                // Once a direction is set, a reversal or a flat step ends the run; e.g. altitudes
                // 10,10,12,15,15,13 give runs (0,3,UPHILL) and (3,5,DOWNHILL).
                if (riseState != currentRiseState) { // 和原有状态不一致，应当打断
                    break;
                } else { // 状态一致，继续即可
                    endIndex++;
                }
            }
            resultList.add(new SplitResult(startIndex, endIndex, riseState));
            // The next run starts on this run's last sample, not after it.
            startIndex = endIndex;
        }
        return resultList;
    }

    private RiseState getRiseState(List<AltitudePressureData> altitudeList, int startIndex, int endIndex) {
        double starAltitude = altitudeList.get(startIndex).getAltitude();
        double endAltitude = altitudeList.get(endIndex).getAltitude();
        // Equality is decided by NumberUtils.isDoubleEquals, so any difference it treats as equal
        // counts as flat.
        if (NumberUtils.isDoubleEquals(starAltitude, endAltitude)) {
            return RiseState.FLAT;
        } else if (starAltitude < endAltitude) {
            return RiseState.UPHILL;
        } else {
            return RiseState.DOWNHILL;
        }
    }

    // 标识某段高度曲线的状态
    private static class SplitResult {
        private final int startIndex;
        private final int endIndex;
        private final RiseState riseState;

        private SplitResult(int startIndex, int endIndex, RiseState riseState) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.riseState = riseState;
        }
    }

    // 标识高度曲线处于哪个阶段
    private enum RiseState {UPHILL, DOWNHILL, FLAT}
}
