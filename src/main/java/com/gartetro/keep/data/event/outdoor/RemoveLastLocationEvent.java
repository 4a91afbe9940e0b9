package com.gartetro.keep.data.event.outdoor;

/**
 * 上一个记录点被删除
 */

public class RemoveLastLocationEvent {}
