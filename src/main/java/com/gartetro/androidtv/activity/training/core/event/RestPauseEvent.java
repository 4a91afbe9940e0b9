package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 休息暂停事件
 */
public class RestPauseEvent {
}
