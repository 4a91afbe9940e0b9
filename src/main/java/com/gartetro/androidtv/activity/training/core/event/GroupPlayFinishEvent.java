package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 动作组播放完成事件
 */
public class GroupPlayFinishEvent {
}
