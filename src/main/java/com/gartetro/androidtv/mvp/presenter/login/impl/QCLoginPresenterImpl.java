/*
 * Sends the QR-code login requests through the KApplication REST service and reports each outcome
 * to the view given at construction. getQRCodeDataTask requests code data for the device id
 * returned by getRandomDeviceId. getQRCodeStatesTask requests the state for a device id supplied
 * by the caller. Both calls are enqueued asynchronously, and each success or failure ends in
 * exactly one success or failed callback on the view.
 */
package com.gartetro.androidtv.mvp.presenter.login.impl;

import com.gartetro.androidtv.mvp.presenter.login.QCLoginPresenter;
import com.gartetro.androidtv.mvp.view.login.MVPQCLoginView;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.login.QRCodeEntity;

import retrofit2.Call;

public class QCLoginPresenterImpl implements QCLoginPresenter {

    /**
     * Receives every callback from both requests and is fixed for the presenter's lifetime.
     */
    private final MVPQCLoginView mvpView;

    public QCLoginPresenterImpl(MVPQCLoginView mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void getQRCodeDataTask() {
        KApplication.getRestDataSource().getKeepTVService()
                .getQRCodeData(KApplication.getDeviceIdHelper().getRandomDeviceId())
                .enqueue(new KeepCallback<QRCodeEntity>() {
                    @Override
                    public void success(QRCodeEntity entity) {
                        // A response with no data goes to the failed callback, so the view never
                        // receives null code data.
                        if (entity.getData() != null) {
                            mvpView.getQRCodeDataSuccess(entity.getData());
                        } else {
                            mvpView.getQRCodeDataFailed();
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        // The error code is dropped, so the view cannot tell one failure cause
                        // from another.
                        mvpView.getQRCodeDataFailed();
                    }
                });
    }

    @Override
    public void getQRCodeStatesTask(String deviceId) {
        Call<QRCodeEntity> qrCodeEntityCall = KApplication.getRestDataSource().getKeepTVService().getQRCodeStates(deviceId);
        qrCodeEntityCall.enqueue(new KeepCallback<QRCodeEntity>() {
            @Override
            public void success(QRCodeEntity entity) {
                // Both a null entity and an entity without data are reported as failure.
                if (entity != null && entity.getData()!=null) {
                    // Passes the whole entity rather than just its data, unlike the code-data
                    // request.
                    mvpView.getQRCodeStatesSuccess(entity);
                } else {
                    mvpView.getQRCodeStatesFailed();
                }
            }

            @Override
            public void failure(int errorCode) {
                mvpView.getQRCodeStatesFailed();
            }
        });
    }
}
