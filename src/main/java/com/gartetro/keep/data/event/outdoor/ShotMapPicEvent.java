package com.gartetro.keep.data.event.outdoor;

/**
 * 锻炼线路截图上传成功event，更新本地数据库截屏url，以及相关的RecyclerView Item
 *
 */

public class ShotMapPicEvent {}
