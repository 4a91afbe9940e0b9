/*
 * Carries one int, numToShow, fixed at construction and read through its getter; no range is
 * checked.
 */
package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 倒计时事件
 */
public class CountDownAndGoEvent {

    private int numToShow;

    public CountDownAndGoEvent(int numToShow) {
        this.numToShow = numToShow;
    }

    public int getNumToShow() {
        return numToShow;
    }
}
