package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 界面销毁事件
 */
public class ActivityDestroyEvent {
}
