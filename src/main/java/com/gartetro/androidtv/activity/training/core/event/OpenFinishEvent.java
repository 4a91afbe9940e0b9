package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 打开完成界面事件
 */
public class OpenFinishEvent {
}
