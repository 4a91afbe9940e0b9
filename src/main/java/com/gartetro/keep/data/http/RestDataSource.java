package com.gartetro.keep.data.http;

import android.os.Handler;
import android.os.Looper;

import com.gartetro.keep.common.interf.RequestHeaderProvider;
import com.gartetro.keep.data.http.encryption.EncryptInterceptor;
import com.gartetro.keep.data.http.service.KeepTVService;
import com.gartetro.keep.data.http.service.NonKeepService;
import com.gartetro.keep.data.http.service.SettingsService;
import com.gartetro.keep.data.http.service.TrainingService;

import java.util.Map;

import app.api.HostManager;
import app.http.HttpClientHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The older generation's Retrofit services, all on the API host that HostManager gives when init
 * runs (the stored debug host when one is set). Every request carries the provider's headers;
 * POSTs to the API and store hosts are signed by EncryptInterceptor. The last init also serves
 * the static getters.
 */
public class RestDataSource {

    private static Retrofit retrofit;

    private final boolean isRelease;
    private TrainingService trainingService;
    private KeepTVService keepTVService;
    private SettingsService settingsService;

    public RestDataSource(boolean isRelease) {
        this.isRelease = isRelease;
    }

    public void init(final RequestHeaderProvider headerProvider) {
        OkHttpClient.Builder builder = HttpClientHolder.getClient().newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headerProvider.getHeadersWithAuth().entrySet()) {
                        if (header.getValue() != null) {
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(new EncryptInterceptor());
        if (!isRelease) {
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(HostManager.INSTANCE.getApiHost())
                // the screens' callbacks touch views: on the main thread, as on Android
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        trainingService = retrofit.create(TrainingService.class);
        keepTVService = retrofit.create(KeepTVService.class);
        settingsService = retrofit.create(SettingsService.class);
    }

    public static Retrofit getRetrofitInstance() {
        return retrofit;
    }

    /**
     * Its methods name absolute third-party URLs, so the base URL does not matter.
     */
    public static NonKeepService getNonKeepService() {
        return retrofit.create(NonKeepService.class);
    }

    public TrainingService getTrainingService() {
        return trainingService;
    }

    public KeepTVService getKeepTVService() {
        return keepTVService;
    }

    public SettingsService getSettingsService() {
        return settingsService;
    }
}
