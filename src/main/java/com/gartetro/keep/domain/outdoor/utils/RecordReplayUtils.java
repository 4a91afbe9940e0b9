/*
 * Replays recorded location points as live LocationChangeEvents on the EventBus, spaced by the
 * gaps between their recorded times divided by playSpeed. One shared instance runs one replay at a
 * time. replayPoints stores the view whose postDelayed drives all timing and starts after 7
 * seconds. replayPoint sends a point and schedules the next. stopReplay clears the state and bumps
 * replayGeneration, so callbacks already posted for the old run do nothing.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.annotation.SuppressLint;
import android.view.View;

import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.event.outdoor.LocationChangeEvent;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.domain.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟回放记录发送轨迹点
 */
public class RecordReplayUtils {

    private long startTimeInMillis;
    private int pointIndex;
    private List<LocationRawData> locationDataList;
    private View view;
    private int playSpeed = 1;
    private int replayGeneration;

    /**
     * Holder idiom: the instance is created when getInstance first loads this class.
     */
    private static class HolderClass{
        @SuppressLint("StaticFieldLeak")
        private final static RecordReplayUtils instance = new RecordReplayUtils();
    }

    public static RecordReplayUtils getInstance(){
        return HolderClass.instance;
    }

    public void setPlaySpeed(int speed){
        playSpeed = speed;
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    /**
     * 开始播放模拟轨迹点
     */
    public void replayPoints(View view, List<LocationRawData> locationDataList){
        // A non-null view marks an active replay; a second start only shows a toast.
        if (this.view != null){
            ToastUtils.show(R.string.replay_cannot_start);
        }else{
            this.view = view;
            this.locationDataList = locationDataList;
            this.pointIndex = 0;
            final int generation = replayGeneration;
            view.postDelayed(() -> {
                // Skips the start if stopReplay ran during the 7-second wait.
                if (generation == replayGeneration){
                    replayPoint();
                }
            }, 7000);
        }
    }

    /**
     * @description 停止播放
     */
    public void stopReplay() {
        this.view = null;
        this.locationDataList = new ArrayList<>();
        this.pointIndex = 0;
        this.replayGeneration++;
    }

    public boolean isPlaying() {
        return this.view != null && this.view.getVisibility() == View.VISIBLE;
    }

    final void replayPoint(){
        if (view == null || pointIndex >= locationDataList.size()){
            return;
        }
        if (pointIndex == 0){
            // Anchors the rewritten timestamps at real time for the first point.
            startTimeInMillis = System.currentTimeMillis();
        }
        long delayMills = 0;
        // Gap to the next point, e.g. times 1000 and 3000 at playSpeed 2 post after 1000 ms. The
        // last point gets 0, and the callback then finds pointIndex equal to size and stops.
        if (pointIndex < locationDataList.size() - 1){
            delayMills = locationDataList.get(pointIndex + 1).getTime() -
                    locationDataList.get(pointIndex).getTime();
        }
        final int generation = replayGeneration;
        view.postDelayed(() -> {
            if (view != null && generation == replayGeneration){
                pointIndex++;
                replayPoint();
            }
        }, delayMills / playSpeed);

        // The next step is scheduled before this point is sent.
        sendPoint();
    }

    private void sendPoint(){
        LocationRawData locationRawData = locationDataList.get(pointIndex);

        // Points of type 31 are not sent, but they still take their time slot in the sequence.
        if (locationRawData.getLocationType() != 31) {
            locationRawData.setCurrentTotalDistance(0f);
            locationRawData.setPace(0);
            locationRawData.setCrossKmMark(0);
            locationRawData.setAfterPause(false);
            locationRawData.setReplayPoint(true);
            long currentTimeInMillis = System.currentTimeMillis();
            // Stretches elapsed time by playSpeed, e.g. start 10000, now 13000, speed 2 gives
            // 16000. The list's own objects are changed in place.
            locationRawData.setTime(startTimeInMillis + (currentTimeInMillis - startTimeInMillis) * playSpeed);
            EventBus.getDefault().post(new LocationChangeEvent(locationRawData));
        }
    }
}
