package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 休息恢复事件
 */
public class RestResumeEvent {
}
