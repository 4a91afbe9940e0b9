/*
 * Retrofit interface for a QR-code sign-in flow. It fetches code data for a device token and polls
 * that token's status. It also loads the signed-in user's dashboard and a server host list.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.home.ServerListEntity;
import com.gartetro.keep.data.model.login.QRCodeEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KeepTVService {

    @GET("v1.1/home/dashboard/user")
    Call<QRCodeEntity> getUserInfo();

    @GET("account/v1/qrcode/tvlogin")
    Call<QRCodeEntity> getQRCodeData(@Query("deviceToken") String deviceToken);

    @GET("v1.1/qrcode/tvlogin/status")
    Call<QRCodeEntity> getQRCodeStates(@Query("deviceToken") String deviceToken);

    @GET("v1.1/qiniuhost")
    Call<ServerListEntity> getQiniuHost();
}
