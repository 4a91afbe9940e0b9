package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 关闭暂停事件
 */
public class PauseFinishEvent {
}
