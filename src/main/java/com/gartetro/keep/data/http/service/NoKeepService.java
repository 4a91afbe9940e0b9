/*
 * Declares Retrofit calls to outside services, using absolute URLs in place of the app's base URL.
 * They exchange a WeChat OAuth code for an access token, fetch a Weibo token from form fields the
 * caller supplies, and reverse-geocode a location through the Tencent map API. Each method returns
 * an unexecuted Call.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.cityinfo.LocationInfo;
import com.gartetro.keep.data.model.settings.WeChatApiResponse;
import com.gartetro.keep.data.model.settings.WeiboAuthEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The Weibo request takes its whole form body from the caller's map, so that map must hold every
 * field the endpoint expects.
 */
public interface NoKeepService {

    /**
     * 获取微信token
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<WeChatApiResponse> requestWechat(
            @Field("appid") String appId,
            @Field("secret") String appSecret,
            @Field("code") String authCode,
            @Field("grant_type") String grantType
    );

    /**
     * 获取微博token
     */
    @FormUrlEncoded
    @POST("https://api.weibo.com/oauth2/access_token")
    Call<WeiboAuthEntity> requestWeiboAuth(
            @FieldMap Map<String, String> annotation
    );


    /**
     * Tencent map geocoder
     */
    @GET("http://apis.map.qq.com/ws/geocoder/v1/?get_poi=1")
    Call<LocationInfo> getPoiOutsideChina(
            @Query("location") String latLong,
            @Query(value = "key") String key
    );
}
