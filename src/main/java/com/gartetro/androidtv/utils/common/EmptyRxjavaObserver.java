package com.gartetro.androidtv.utils.common;

import rx.Observer;

/**
 * Subscribes to work that runs only for its side effects: results and errors are dropped.
 */
public class EmptyRxjavaObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
