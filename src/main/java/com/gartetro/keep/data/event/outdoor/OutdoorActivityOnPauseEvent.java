package com.gartetro.keep.data.event.outdoor;

/**
 * OutdoorActivity的onPause生命周期对应事件
 *
 */

public class OutdoorActivityOnPauseEvent {}
