package com.gartetro.keep.data.event.outdoor;

/**
 * 轮播图本地图片保存成功
 *
 */

public class SnapshotFinishEvent {}
