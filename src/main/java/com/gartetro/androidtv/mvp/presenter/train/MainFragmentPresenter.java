/*
 * Declares the presenter call that starts loading the home training data for the view.
 */
package com.gartetro.androidtv.mvp.presenter.train;

import com.gartetro.androidtv.mvp.presenter.MVPPresenter;

public interface MainFragmentPresenter extends MVPPresenter {
    void getPWDataTask();
}
