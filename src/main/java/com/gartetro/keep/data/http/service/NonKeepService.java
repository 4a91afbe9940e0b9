/*
 * Retrofit interface whose URLs are all absolute, so the base URL is ignored. It covers reverse
 * geocoding with a fixed POI flag, elevation lookup through the Mapbox tile query API, attachment
 * upload, and ticket update on a support-desk API.
 */
package com.gartetro.keep.data.http.service;

import com.gartetro.keep.data.model.cityinfo.LocationInfo;
import com.gartetro.keep.data.model.outdoor.MapboxTile;
import com.gartetro.keep.data.model.settings.KF5AttachmentUploadResponse;
import com.gartetro.keep.data.model.settings.KF5Response;
import com.gartetro.keep.data.model.settings.KF5UpdateTicketParams;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NonKeepService {

    /**
     * The fixed get_poi=1 in the annotation is kept, and location and key are appended after it.
     */
    @GET("http://apis.map.qq.com/ws/geocoder/v1/?get_poi=1")
    Call<LocationInfo> getPoiOutsideChina(@Query("location") String location, @Query("key") String key);

    /**
     * The doubles are written into the path with their string form. Longitude 116.4 and latitude
     * 39.9 give ".../116.4,39.9.json".
     */
    @GET("https://api.mapbox.com/v4/mapbox.mapbox-terrain-v2/tilequery/{longitude},{latitude}.json")
    Call<MapboxTile> getElevation(@Path("longitude") double longitude, @Path("latitude") double latitude,
                                  @Query("limit") int limit, @Query("access_token") String accessToken);

    @POST("https://fitapp.kf5.example/apiv2/attachments.json")
    Call<KF5AttachmentUploadResponse> uploadFileToKf5(@Header("Content-Type") String contentType,
                                                      @Header("Authorization") String authorization,
                                                      @Query("filename") String fileName,
                                                      @Body RequestBody requestBody);

    /**
     * PUT with the ticket id in the path. Content type and authorization come from the caller, as
     * in the upload above.
     */
    @PUT("https://fitapp.kf5.example/apiv2/tickets/{id}.json")
    Call<KF5Response> updateKf5Ticket(@Header("Content-Type") String contentType,
                                 @Header("Authorization") String authorization,
                                 @Path("id") String id,
                                 @Body KF5UpdateTicketParams params);
}
