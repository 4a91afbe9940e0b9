/*
 * Builds one Retrofit client over OkHttp per config and posts event batches to a single endpoint.
 * Each request body is the list of EventData turned into JSON, passed through the config's
 * encrypter and sent as text/plain. The priority goes in the query string. An interceptor adds the
 * provider's auth headers to every request. uploadEvents uses the blocking call.execute, so the
 * calling thread waits through every retry.
 */
package com.gartetro.keep.analytics;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.gartetro.keep.analytics.config.AnalyticsConfig;
import com.gartetro.keep.analytics.data.EventData;
import com.gartetro.keep.analytics.data.UploadResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

class EventUploader {

    private final static String PRIORITY_NORMAL = "normal";
    private final static String PRIORITY_HIGH = "high";
    private static final String FORMAT_JSON = "json";
    private final UploadService uploadService;
    private final AnalyticsConfig config;

    public interface UploadService {
        @POST("v1.1/log/client")
        Call<UploadResponse> uploadEvents(
                @Query("format") String format,
                @Query("priority") String priority,
                @Body RequestBody encodedData);
    }


    /**
     * Inner, not static, so it can read the enclosing config. It fetches the headers again on each
     * request, so header changes take effect on the next call.
     */
    class CommonHeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Map<String, String> headers = config.getRequestHeaderProvider().getHeadersWithAuth();
            Request.Builder builder = request.newBuilder();
            // Content-Type is set before the provider headers, and header() replaces earlier
            // values. A provider header with the same name therefore wins.
            builder.header("Content-Type", "text/plain");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
            request = builder.build();
            return chain.proceed(request);
        }
    }

    public EventUploader(AnalyticsConfig config) {
        this.config = config;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new CommonHeaderInterceptor());
        if (config.isEnableDebugMode()) {
            // Stetho is added only in debug mode, so release traffic never passes through it.
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(config.getUrlPrefix())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        uploadService = retrofit.create(UploadService.class);
    }

    public boolean uploadNormalEvents(List<EventData> eventDataList) {
        return uploadEvents(FORMAT_JSON, PRIORITY_NORMAL, eventDataList);
    }

    /**
     * The single event goes into a one-item list, so both priorities send the same JSON array
     * body.
     */
    public boolean uploadHighPriorityEvents(EventData eventData) {
        List<EventData> eventList = new ArrayList<>();
        eventList.add(eventData);
        return uploadEvents(FORMAT_JSON, PRIORITY_HIGH, eventList);
    }


    private boolean uploadEvents(String format, String priority, List<EventData> eventDataList) {
        // Only the presence of the device-id header key is checked, not its value. Without the
        // key, no request is made and the result is false.
        if (config.getRequestHeaderProvider().getHeadersWithAuth().containsKey("x-device-id")) {
            boolean result = false;
            int retryCount = 0;
            // The limit uses <=, so the retry setting N allows N+1 attempts. For example, 2 gives
            // at most 3 calls, and 0 gives exactly one.
            while (retryCount <= config.getUploadRetryTimes()) {
                try {
                    // The list is turned into JSON and encrypted again on every attempt. Attempts
                    // follow each other with no delay.
                    Call<UploadResponse> call = uploadService.uploadEvents(
                            format,
                            priority,
                            RequestBody.create(MediaType.parse("text/plain"),
                                    config.getDataEncrypter().getEncryptData(new Gson().toJson(eventDataList))));
                    Response<UploadResponse> response = call.execute();
                    // Success needs both an HTTP 2xx status and a body whose isOk is true.
                    // Anything else is logged and counts as one attempt.
                    if (response.isSuccessful() && response.body().isOk()) {
                        result = true;
                        LogUtils.logV("upload success");
                        break;
                    } else {
                        if (response.isSuccessful()) {
                            LogUtils.logE("upload fail: e" + response.body().getErrorMessage());
                        } else {
                            LogUtils.logE("upload fail: e" + response.errorBody());
                        }
                        retryCount++;
                    }
                } catch (IOException e) {
                    // Only IOException counts as a failed attempt; other exceptions leave the
                    // method.
                    retryCount++;
                    LogUtils.logE("upload fail: e" + e);
                }
            }
            return result;
        } else {
            LogUtils.logE("upload cancel: deviceId empty");
            return false;
        }
    }

}
