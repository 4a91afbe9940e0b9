/*
 * Holds the Bundle passed in by reference, so later changes to that Bundle show through getExtras.
 */
package com.gartetro.androidtv.activity.training.core.event;

import android.os.Bundle;

/**
 * @desc : 发送动态事件
 */
public class SendTweetEvent {

    private Bundle extras;

    public SendTweetEvent(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
