/*
 * Tells receivers whether to show the kilometre marks, which points to mark, and whether the track
 * is a cycle. All three values are fixed in the constructor, with no setters.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;

import java.util.List;

/**
 * 标记点变化event
 *
 */

public class KmCrossMarkEvent {
    private boolean showKmCrossMark;
    /**
     * The constructor keeps the caller's list reference rather than a copy, so later changes the
     * sender makes to that list are visible to every receiver.
     */
    private List<OutdoorCrossKmPoint> crossKmPointList;
    private boolean isCycle;

    public boolean isShowKmCrossMark() {
        return showKmCrossMark;
    }

    public List<OutdoorCrossKmPoint> getCrossKmPointList() {
        return crossKmPointList;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public KmCrossMarkEvent(boolean showKmCrossMark, List<OutdoorCrossKmPoint> crossKmPointList, boolean isCycle) {
        this.showKmCrossMark = showKmCrossMark;
        this.crossKmPointList = crossKmPointList;
        this.isCycle = isCycle;
    }
}
