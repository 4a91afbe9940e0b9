/*
 * For running and treadmill activities, detects when a point reaches a multiple of five kilometres
 * or first passes the half- or full-marathon distance, stores an OutdoorSpecialDistancePoint
 * through realmDataSource, and tags the point. Marathon crossings are tracked with a completed
 * flag on each SpecialDistanceInfo, shared across all points and also set on draft recovery from
 * the stored total distance. A marathon crossing also posts a MarathonPointEvent and sets a check
 * flag on the point's process data handler.
 */
package com.gartetro.keep.domain.outdoor.processor.special;

import androidx.annotation.Nullable;

import com.gartetro.keep.data.event.outdoor.player.MarathonPointEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.SpecialDistanceInfo;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * 标记特殊里程点
 * <p>
 * 标记特殊映射规则 1 标记普通公里 2 标记半马和全马
 * <p>
 */
public class SpecialDistanceProcessor extends AbstractPointProcessor {

    public static final int SENSITIVE_DISTANCE_KM = 5;

    /**
     * Fixed-size list holding both marathon entries, each with flag 2; their completed flags
     * change as points arrive, so each marathon is reported once.
     */
    private final List<SpecialDistanceInfo> specialDistanceInfoList;

    private boolean isRun;

    public SpecialDistanceProcessor(OutdoorConfig outdoorConfig) {
        super();
        // Evaluated once; for other activity types doProcess does nothing.
        isRun = isRunning(outdoorConfig);
        specialDistanceInfoList = Arrays.asList(new SpecialDistanceInfo(MarathonSpecialPoint.HALF_MARATHON, "半马", 2),
                new SpecialDistanceInfo(MarathonSpecialPoint.WHOLE_MARATHON, "全马", 2));
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        if (isRun && checkSpecialDistancePoint(locationRawData)) {
            locationRawData.getProcessDataHandler().setCheckSpecialDistancePoint(true);
        }
    }

    @Override
    protected void doRecoveryFromDraft(boolean inTrainingSchedule) {
        // 根据草稿箱数据，标记已经跑过的特殊里程
        OutdoorActivity activity = realmDataSource.getOutdoorActivity();
        if (activity != null) {
            float totalDistance = activity.getTotalDistance();
            // Strict comparison: a draft whose total equals a marathon distance leaves it pending,
            // so the next point past it still reports it.
            StreamSupport.stream(specialDistanceInfoList)
                    .filter(info -> totalDistance > info.getDistance())
                    .forEach(info -> info.setCompleted(true));
        }
    }

    /**
     * 判断里程是否达到特殊里程点（每五公里，半马，全马），达到则记录该点.
     *
     * @param locationRawData 原始定位数据
     * @return true代表到达半马或全马点
     */
    private boolean checkSpecialDistancePoint(LocationRawData locationRawData) {
        OutdoorSpecialDistancePoint sdPointData = getSpecialDistanceData(locationRawData);
        if (sdPointData != null) {
            locationRawData.addFlag(11);
            realmDataSource.addSpecialPoint(sdPointData);
            // Only marathon entries carry flag 2; five-kilometre points are created with flag 1,
            // so they are stored and tagged but return false.
            for (Integer flag : sdPointData.getFlagsInt()) {
                if (flag == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param locationRawData 当前点
     * @return OutdoorSpecialDistancePoint 返回 null 如果不是里程点
     */
    @Nullable
    private OutdoorSpecialDistancePoint getSpecialDistanceData(LocationRawData locationRawData) {
        long totalDuration = locationRawData.getProcessDataHandler().getTotalTimeInMillis();
        final float totalDistance = locationRawData.getCurrentTotalDistance();
        final int mark = locationRawData.getCrossKmMark();
        // Five-kilometre marks win and return early, before any marathon check; example: a
        // crossKmMark of 10 yields sdMark 10000, name "10000", flag 1.
        if (mark >= SENSITIVE_DISTANCE_KM && mark % SENSITIVE_DISTANCE_KM == 0) {
            return createSpecialDistancePoint(locationRawData, mark * 1000,
                    String.valueOf(mark * 1000), 1);
        }
        SpecialDistanceInfo specialDistanceInfo = null;
        for (SpecialDistanceInfo info : specialDistanceInfoList) {
            // At most one marathon is taken per point, in list order; if a point jumps past both
            // distances, the half is reported now and the full on the next point, since the total
            // still exceeds it.
            if (info.isCompleted() || totalDistance <= info.getDistance()) {
                continue;
            }
            info.setCompleted(true);
            specialDistanceInfo = info;
            locationRawData.setIsSpecialDistance(true);
            break;
        }
        if (specialDistanceInfo == null) {
            return null;
        }
        if (MarathonSpecialPoint.isMarathonPoint(specialDistanceInfo)) {
            // The first argument is true for the half marathon; the second is elapsed time in
            // whole seconds.
            EventBus.getDefault().post(new MarathonPointEvent(specialDistanceInfo.getDistance()
                    == MarathonSpecialPoint.HALF_MARATHON, totalDuration / 1000));
        }
        return createSpecialDistancePoint(locationRawData, specialDistanceInfo.getDistance(),
                specialDistanceInfo.getName(), specialDistanceInfo.getFlag());
    }

    private boolean isRunning(OutdoorConfig outdoorConfig) {
        return OutdoorUtils.isRun(outdoorConfig.getActivityType()) || OutdoorUtils
                .isTreadmill(outdoorConfig.getActivityType());
    }

    private OutdoorSpecialDistancePoint createSpecialDistancePoint(LocationRawData data, float sdMark, String sdName, int flag) {
        LocationRawData.ProcessDataHandler dataHandler = data.getProcessDataHandler();
        final long totalDuration = data.getProcessDataHandler().getTotalTimeInMillis();
        float totalDistance = data.getCurrentTotalDistance();
        long startTime = OutdoorRealmUtils.convertToRealmTime(data.getTime(), dataHandler.getStartTimeInMillis());
        // Pace is total milliseconds over total distance, truncated, so 600000 over 2000 gives
        // 300; a zero distance makes the float quotient infinite or NaN, which the cast turns into
        // Long.MAX_VALUE or 0.
        return new OutdoorSpecialDistancePoint(sdMark, sdName, data.getLatitude(),
                data.getLongitude(), data.getAltitude(), startTime,
                (long) (totalDuration / totalDistance), totalDistance, totalDuration / 1000,
                Collections.singletonList(flag));
    }
}
