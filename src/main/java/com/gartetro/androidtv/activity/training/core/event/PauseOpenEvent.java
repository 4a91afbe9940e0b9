/*
 * Carries a showMotto flag; the no-argument constructor sets it to true, so only the boolean
 * constructor can make it false.
 */
package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 打开暂停事件, showMotto 表示是否显示 motto, 默认显示
 */
public class PauseOpenEvent {

    private boolean showMotto;

    public PauseOpenEvent(boolean showMotto) {
        this.showMotto = showMotto;
    }

    public PauseOpenEvent() {
        this.showMotto = true;
    }

    public boolean isShowMotto() {
        return showMotto;
    }
}
