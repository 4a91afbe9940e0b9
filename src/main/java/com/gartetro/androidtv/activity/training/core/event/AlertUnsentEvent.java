package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 未发送提醒事件
 */
public class AlertUnsentEvent {
}
