package com.gartetro.androidtv.activity.training.core.event;

/**
 * @desc : 计时器恢复事件
 */
public class ChronometerResumeEvent {
}
