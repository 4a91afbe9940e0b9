package com.gartetro.keep.domain.outdoor.steps;

/**
 * 步频观察者接口
 */
public interface IStepObserver {
    /**
     * 向各观察者更新步数
     *
     * @param stepNum 步数
     */
    void updateSteps(int stepNum);
}
