package com.gartetro.keep.data.event.outdoor;

/**
 * 打开地图详情event
 *
 */

public class OpenMapViewEvent {}
