package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 休息结束事件
 */
public class RestFinishEvent {
}
