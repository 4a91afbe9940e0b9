/*
 * Holds interval-run state: ordered phases, a finished-phase count, a music-run flag and a fence
 * read from the JSON key fenceInfo.
 */
package com.gartetro.keep.data.persistence.model;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.persondata.TrainingFence;

import java.util.ArrayList;
import java.util.List;

/**
 * 间歇跑Phase信息：<br/>
 * 数组中的顺序，代表该间歇课程的步骤顺序。<br/>
 */
public class IntervalRunData {
    /**
     * 最后一次到达的PhaseNO
     */
    private int finishedPhaseCount;

    /**
     * Returns the stored list itself, which starts as an empty ArrayList, so edits through it
     * change this object's phases.
     */
    public List<OutdoorPhase> getPhases() {
        return phases;
    }

    /**
     * Phase分段信息
     */
    private List<OutdoorPhase> phases = new ArrayList<>();
    /**
     * 是否为跑步电台
     */
    private boolean musicRun;
    /**
     * 计划道具Fence
     */
    @SerializedName("fenceInfo")
    private TrainingFence fence;
}
