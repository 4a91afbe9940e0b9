/*
 * Retrofit interface for account calls: password and SMS-code login, registration, password reset
 * and change, SMS and voice codes, phone number verify, bind and update, linking of third-party
 * accounts, push id upload, token refresh and user settings. Paths without a leading "/" resolve
 * against the base URL's path. Paths with a leading "/" resolve against the host root and drop any
 * path in the base URL.
 */
package com.gartetro.keep.data.http.service;

import com.google.gson.JsonObject;
import com.gartetro.keep.data.model.account.ChangePasswordParams;
import com.gartetro.keep.data.model.account.LoginParams;
import com.gartetro.keep.data.model.account.UserSettingParams;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.RefreshTokenEntity;
import com.gartetro.keep.data.model.welcome.LoginEntity;
import com.gartetro.keep.data.model.welcome.LoginResponseEntity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AccountService {

    @GET
    Call<CommonResponse> bindHuami(@Url String rawUrl);

    /**
     * Call<Void> means any response body is thrown away and only the status counts.
     */
    @POST("account/v2/oauth2/unbind_hm")
    Call<Void> unbindHuami();

    @POST("account/v2/logout")
    Call<CommonResponse> logout(@Body LoginParams loginParams);

    @POST("account/v2/resetPassword")
    Call<CommonResponse> changePassword(@Body ChangePasswordParams params);

    @POST("account/v2/forgotPassword")
    Call<LoginEntity> forgotPassword(@Body LoginParams loginParams);

    @POST("account/v2/register")
    Call<LoginResponseEntity> phoneRegister(@Body LoginParams loginParams);

    @POST("account/v2/login")
    Call<LoginEntity> phoneLoginWithPassword(@Body LoginParams loginParams);

    /**
     * The leading "/" makes this resolve from the host root, unlike login above it.
     */
    @POST("/account/v2/smslogin")
    Call<LoginEntity> phoneLoginWithVerificationCode(@Body LoginParams loginParams);

    @POST("account/v2/oauth2/appregister")
    Call<LoginResponseEntity> vendorsRegister(@Body LoginParams loginParams);

    @POST("account/v2/oauth2/applogin")
    Call<LoginResponseEntity> vendorsLogin(@Body LoginParams loginParams);

    @FormUrlEncoded
    @POST("v1.1/sms/originalmobile")
    Call<CommonResponse> sendVerifyCodeRequest(@Field("type") String type, @Field("countryCode") String countryCode, @Field("countryName") String countryName);

    /**
     * The name verifyCode is overloaded by the JSON-body method further down. Retrofit handles
     * each Java method on its own, so both coexist.
     */
    @FormUrlEncoded
    @POST("v1.1/home/verify/originalmobile")
    Call<CommonResponse> verifyCode(@Field("captcha") String captcha, @Field("countryCode") String countryCode, @Field("countryName") String countryName);

    @FormUrlEncoded
    @POST("v1.1/home/verify/mobilepassword")
    Call<CommonResponse> verifyPassword(@Field("oldmobile") String oldmobile, @Field("password") String password, @Field("countryCode") String countryCode, @Field("countryName") String countryName);

    @FormUrlEncoded
    @POST("v1.1/home/update/mobile")
    Call<CommonResponse> updateMobile(@Field("mobile") String mobile, @Field("captcha") String captcha, @Field("countryCode") String countryCode, @Field("countryName") String countryName);

    @FormUrlEncoded
    @POST("v1.1/home/binding/mobile")
    Call<CommonResponse> bindMobile(@Field("mobile") String mobile, @Field("password") String password, @Field("captcha") String captcha, @Field("countryCode") String countryCode, @Field("countryName") String countryName);

    @POST("v2/account/push")
    Call<CommonResponse> uploadPushId(@Body JsonObject jsonObject);

    /**
     * The map of strings is the whole request body. vendorUnBind below takes the same shape.
     */
    @POST("account/v2/oauth2/appbind")
    Call<CommonResponse> vendorBind(@Body HashMap<String, String> account);

    @POST("account/v2/oauth2/appunbind")
    Call<CommonResponse> vendorUnBind(@Body HashMap<String, String> account);

    /**
     * The refresh tokens arrive as a prebuilt JsonObject, so their field names are set by the
     * caller.
     */
    @POST("account/v2/refreshAll")
    Call<RefreshTokenEntity> refreshAllToken(@Body JsonObject refreshTokenParams);

    @POST("/account/v2/sms")
    Call<CommonResponse> getSmsVerifyCode(@Body JsonObject smsVerifyCode);

    @POST("/account/v2/voice")
    Call<CommonResponse> getVoiceVerifyCode(@Body JsonObject voiceVerifyCode);

    @POST("/account/v2/sms/verify")
    Call<CommonResponse> verifyCode(@Body LoginParams loginParams);

    @POST("account/v2/usersetting")
    Call<CommonResponse> updateUserSetting(@Body UserSettingParams userSettingParams);
}
