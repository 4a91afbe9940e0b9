/*
 * Enumerates the display states of an audio item's button, covering locked, purchased, staged,
 * downloading, downloaded, update-available, paused, in-use and cancellable-in-use cases.
 */
package com.gartetro.keep.data.model.music;

public enum AudioButtonStatus {
    /**
     * 未购买的圆环状态
     */
    NEED_DOWNLOAD,
    /**
     * 已下载的未使用状态
     */
    DOWNLOADED,
    /**
     * 下载中的转圈状态
     */
    DOWNLOADING,
    /**
     * 正在使用中的状态
     */
    IN_USE,
    /**
     * 可取消，状态的转圈状态
     */
    IN_USE_CAN_CANCEL,
    /**
     * 可取消，状态的条线状态
     */
    IN_USE_CAN_CANCEL_LINE,
    /**
     * 暂停状态
     */
    PAUSE,
    /**
     * 已购买未下载状态
     */
    UNLOCK,
    /**
     * 已下载，有新版本的状态
     */
    HAS_UPDATE,
    /**
     * 准备中
     */
    STAGED,
}
