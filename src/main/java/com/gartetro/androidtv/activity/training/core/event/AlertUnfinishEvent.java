package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 未完成提醒事件
 */
public class AlertUnfinishEvent {
}
