/*
 * Holds step observers without duplicates and passes each new step count to all of them, with list
 * changes and notification sharing the object's lock.
 */
package com.gartetro.keep.domain.outdoor.steps;

import com.gartetro.keep.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 步频监听器
 */
/* package */ class StepObservable {
    private final List<IStepObserver> observers = new ArrayList<>();

    /* package */void addObserver(IStepObserver stepObserver) {
        if (stepObserver == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
            // contains compares with equals, so an equal observer registered earlier blocks the
            // add.
            if (!observers.contains(stepObserver)) {
                observers.add(stepObserver);
            }
        }
    }

    public synchronized void deleteObserver(IStepObserver stepObserver) {
        observers.remove(stepObserver);
    }

    /* package */synchronized void deleteObservers() {
        observers.clear();
    }

    /* package */void notifyObservers(int stepNum) {
        if (!CollectionUtils.isEmpty(observers)) {
            synchronized (this) {
                // The held lock makes add and delete calls from other threads wait until every
                // observer has been called.
                for (IStepObserver observer : observers) {
                    observer.updateSteps(stepNum);
                }
            }
        }
    }
}
