package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 展示预览界面事件
 */
public class OpenPreviewActivityEvent {
}
