/*
 * Callback contract for a view: one success/failure pair delivers QR code data, and the other pair
 * delivers a QR code status entity.
 */
package com.gartetro.androidtv.mvp.view.login;

import com.gartetro.androidtv.mvp.view.MVPView;
import com.gartetro.keep.data.model.login.QRCodeEntity;

public interface MVPQCLoginView extends MVPView
{
    void getQRCodeDataSuccess(QRCodeEntity.DataEntity data);

    void getQRCodeDataFailed();

    void getQRCodeStatesSuccess(QRCodeEntity data);

    void getQRCodeStatesFailed();
}
