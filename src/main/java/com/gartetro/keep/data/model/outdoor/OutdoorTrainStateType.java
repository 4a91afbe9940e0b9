/*
 * Four states of a training session: before it starts, in training, paused, and after it ends.
 */
package com.gartetro.keep.data.model.outdoor;

public enum OutdoorTrainStateType {
    /**
     * 开始训练前的状态
     */
    BEFORE_START,
    /**
     * 训练中的状态
     */
    IN_TRAIN,
    /**
     * 训练暂停的状态
     */
    PAUSE,
    /**
     * 训练结束后的状态
     */
    AFTER_TRAIN
}
