/*
 * Declares two QR-code login requests: fetching code data and fetching its state by device id.
 */
package com.gartetro.androidtv.mvp.presenter.login;

import com.gartetro.androidtv.mvp.presenter.MVPPresenter;

public interface QCLoginPresenter extends MVPPresenter{
    void getQRCodeDataTask();
    void getQRCodeStatesTask(String deviceId);
}
