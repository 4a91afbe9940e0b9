package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 音量调节完成事件
 */
public class VolumeFinishEvent {
}
