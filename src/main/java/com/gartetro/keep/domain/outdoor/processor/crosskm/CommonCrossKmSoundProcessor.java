/*
 * Detects each whole-kilometre crossing from the cumulative distance of incoming location points
 * and records a cross-km point with the pace of that split. It stores the point and hands it to
 * subclasses, first for pace handling and then for the sound announcement. The deque holds the
 * points recorded so far in order. Its last entry is the baseline for the next split pace and for
 * the over-an-hour check. lastKmNo holds the highest kilometre already marked; after a draft
 * recovery both are rebuilt from the stored activity, so kilometres already recorded are not
 * marked again.
 */
package com.gartetro.keep.domain.outdoor.processor.crosskm;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Deque;
import java.util.LinkedList;

/**
 * 通用每公里播报语音处理
 */
public abstract class CommonCrossKmSoundProcessor extends AbstractPointProcessor {

    /**
     * Kilometre length in metres, used to turn total distance into a kilometre number.
     */
    private static final int OUTDOOR_CROSS_DISTANCE_MARK = 1000;
    protected Deque<OutdoorCrossKmPoint> crossMarkDataList = new LinkedList<>();

    protected boolean isIntervalRun;
    private int lastKmNo;

    protected CommonCrossKmSoundProcessor() {

    }

    @Override
    protected void doStartTrain(long timeInMillis, boolean isFromDraft, DailyWorkout dailyWorkout, OutdoorRoute route, String type) {
        isIntervalRun = dailyWorkout != null;
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        // Rebuilds the deque from the stored activity's points so the next split pace is measured
        // from the last recorded kilometre, and so a kilometre is not marked twice after recovery.
        crossMarkDataList = new LinkedList<>(realmDataSource.getOutdoorActivity().getCrossKmPoints());
        if (!CollectionUtils.isEmpty(crossMarkDataList)) {
            lastKmNo = crossMarkDataList.getLast().getKmNO();
        }
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        // The float is cast before dividing, so this is integer division and it floors: 2999.9 m
        // gives 2 and 3000 m gives 3.
        int currentKmNo = (int) locationRawData.getCurrentTotalDistance() / OUTDOOR_CROSS_DISTANCE_MARK;
        // Only a rise above lastKmNo triggers a mark. If one point jumps from 1 km to 3 km, only
        // kilometre 3 gets a point and kilometre 2 is skipped.
        if (currentKmNo > lastKmNo) {
            lastKmNo = currentKmNo;
            locationRawData.setCrossKmMark(currentKmNo);
            LocationRawData.ProcessDataHandler dataHandler = locationRawData.getProcessDataHandler();

            long totalDurationInMillis = dataHandler.getTotalTimeInMillis();
            long totalDurationInSecond = totalDurationInMillis / 1000;
            float totalDistance = locationRawData.getCurrentTotalDistance();

            long realmTime = OutdoorRealmUtils.convertToRealmTime(locationRawData
                    .getTime(), dataHandler.getStartTimeInMillis());

            //每一公里是否大于1小时
            uploadErrorPoint(locationRawData, totalDurationInSecond);

            //获取平均配速
            long pace = getPace(totalDurationInMillis, totalDistance);

            handlePace(pace);

            OutdoorCrossKmPoint crossMarkData = new OutdoorCrossKmPoint(currentKmNo,
                    pace,
                    locationRawData.getLatitude(),
                    locationRawData.getLongitude(),
                    locationRawData.getAltitude(),
                    realmTime,
                    totalDistance,
                    totalDurationInSecond);

            // The new point is added only after getPace and uploadErrorPoint have read the
            // previous last entry. Adding it earlier would make both compare the point with
            // itself, and the pace would become 0/0.
            crossMarkDataList.add(crossMarkData);
            realmDataSource.addCrossMark(crossMarkData);

            playCrossKmSound(crossMarkData, dataHandler);
        }
    }

    protected abstract void handlePace(long pace);

    protected abstract void playCrossKmSound(OutdoorCrossKmPoint crossMarkData, LocationRawData.ProcessDataHandler dataHandler);

    /**
     * Returns milliseconds per metre for the latest split only. For example, the first km is
     * reached at 300000 ms and 1000 m, giving 300. The next is reached at 620000 ms and 2005 m,
     * giving (620000 − 300000) / 1005 ≈ 318.
     */
    private long getPace(long totalDurationInMillis, float totalDistance) {
        long pace;
        if (crossMarkDataList.isEmpty()) {
            pace = (long) (totalDurationInMillis / totalDistance);
        } else {
            OutdoorCrossKmPoint lastData = crossMarkDataList.getLast();
            // Stored durations are in whole seconds, so they are scaled back to milliseconds. Any
            // sub-second part lost when the seconds were truncated stays lost.
            long lastDuration = (long) (lastData.getTotalDuration() * 1000f);
            pace = (long) ((totalDurationInMillis - lastDuration) / (totalDistance - lastData.getTotalDistance()));
        }
        return pace;
    }

    /**
     * 上报异常点
     *
     * @param locationRawData      实体点
     * @param totalDurationInSecond 秒数
     */
    private void uploadErrorPoint(LocationRawData locationRawData, long totalDurationInSecond) {
        // The split time is measured from the previous mark, or from zero for the first kilometre.
        // For example, a previous mark at 1200 s and a current time of 5000 s give 3800 s, which
        // exceeds 3600, so the point is logged and reported as JSON with that split duration
        // added.
        float lastDurationInSecond = CollectionUtils.isEmpty(crossMarkDataList)
                ? 0 : crossMarkDataList.getLast().getTotalDuration();

        if (totalDurationInSecond - lastDurationInSecond > 3600) {
            Gson gson = new Gson();
            JsonObject json = gson.toJsonTree(locationRawData).getAsJsonObject();
            json.addProperty("totalDurationOfCurrentKm", totalDurationInSecond - lastDurationInSecond);
            String point = json.toString();
            BuglyLog.w("point_upload", point);
            CaughtReportHandler.caughtReport(CommonCrossKmSoundProcessor.class, "Suspected cross km point", point);
        }
    }

}
