/*
 * Carries the current play count as an int, set once in the constructor, with no bounds checked.
 */
package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 播放次数改变事件
 */
public class PlayCountChangeEvent {

    private int currCount;

    public PlayCountChangeEvent(int currCount) {
        this.currCount = currCount;
    }

    public int getCurrCount() {
        return currCount;
    }
}
