/*
 * Sends event batches to the configured server through a Retrofit interface built on the config's
 * OkHttp builder. Every request passes through HeaderInterceptor. The batch's JSON is passed
 * through the config's transform and posted as text/plain, to the log or the monitor endpoint.
 * upload retries a failed request up to three times in total and reports success as a boolean.
 * EventProcessor uses that result to decide whether stored rows are deleted.
 */
package analytics.core;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.JsonSyntaxException;
import com.gartetro.keep.analytics.data.EventData;
import com.gartetro.keep.analytics.data.UploadResponse;

import app.request.HeaderProvider;
import app.request.RequestConfig;
import app.json.JsonHelper;
import app.analytics.AnalyticsLog;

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

public class UploadClient {
    public final UploadApi api;
    public final RequestConfig config;

    /**
     * Both endpoints take format and priority as query parameters and the transformed JSON as the
     * raw body.
     */
    public interface UploadApi {
        // 打点上报
        @POST("v1.1/log/client")
        Call<UploadResponse> postLog(@Query("format") String format, @Query("priority") String priority,
                                  @Body RequestBody eventJson);

        @POST("monitor/client")
        Call<UploadResponse> postMonitor(@Query("format") String format, @Query("priority") String priority,
                                 @Body RequestBody eventJson);
    }

    public UploadClient(RequestConfig config) {
        this.config = config;
        OkHttpClient.Builder clientBuilder = config.getRequestFactory();
        // Interceptors are added to the builder supplied by the config, before it is built.
        clientBuilder.addInterceptor(new HeaderInterceptor());
        if (config.isEnableRetry()) {
            // The Stetho interceptor is added only when the retry flag is set.
            clientBuilder.addInterceptor(new StethoInterceptor());
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The client is built through OkHttp3Instrumentation rather than clientBuilder.build().
        retrofitBuilder.client(OkHttp3Instrumentation.build(clientBuilder));
        retrofitBuilder.baseUrl(config.getBaseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        api = retrofitBuilder.build().create(UploadApi.class);
    }

    public final boolean upload(String format, String priority, List<EventData> events) {
        // retry runs 0, 1, 2, giving at most three attempts. An HTTP error, a failed body status
        // or an IOException moves on to the next attempt.
        for (int retry = 0; retry <= 2; retry++) {
            try {
                // Only the first event decides the endpoint, so a batch is treated as monitor data
                // when its first entry is a monitor event.
                boolean isMonitor = !events.isEmpty() && events.get(0).isMonitor();
                RequestBody eventJson = RequestBody.create(MediaType.parse("text/plain"),
                        config.getUrlTransform().transform(JsonHelper.getInstance().toJson(events)));
                Response<UploadResponse> response;
                if (isMonitor) {
                    response = api.postMonitor(format, priority, eventJson).execute();
                } else {
                    response = api.postLog(format, priority, eventJson).execute();
                }

                // Success needs both an HTTP success code and a body that reports success.
                // Otherwise the HTTP code or the body's error code is logged.
                if (!response.isSuccessful() || !response.body().isSuccess()) {
                    if (!response.isSuccessful()) {
                        AnalyticsLog.logInfo("upload fail: e" + response.code());
                    } else {
                        AnalyticsLog.logInfo("upload fail: e" + response.body().getErrorCode());
                    }
                } else {
                    AnalyticsLog.logDebug("upload success");
                    return true;
                }
            } catch (IOException e) {
                AnalyticsLog.logInfo("Upload failed, IOException: " + e);
            } catch (JsonSyntaxException e) {
                AnalyticsLog.logInfo("Upload failed, JsonSyntaxException: " + e);
                // A JSON syntax error ends the attempts immediately, because retrying the same
                // batch cannot change the outcome.
                break;
            }
        }
        return false;
    }

    public boolean uploadHighPriority(EventData event) {
        List<EventData> list = new ArrayList<>();
        list.add(event);
        // A single event is sent as a one-element high-priority batch.
        return uploadHighPriorityBatch(list);
    }

    public boolean uploadHighPriorityBatch(List<EventData> events) {
        return upload("json", "high", events);
    }

    public boolean uploadNormal(List<EventData> events) {
        return upload("json", "normal", events);
    }

    public class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            final Request original = chain.request();
            final Request.Builder builder = original.newBuilder();
            // Content-Type is set first, so a provider header with the same name replaces it,
            // since header() overwrites.
            builder.header("Content-Type", "text/plain");
            HeaderProvider headerProvider = config.getHeaderProvider();
            if (headerProvider != null) {
                Map<String, String> headers = headerProvider.getHeaders();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // The x-abtest-tags header is never forwarded on upload requests.
                    if ("x-abtest-tags".equals(entry.getKey())) {
                        continue;
                    }
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }

            return chain.proceed(builder.build());
        }
    }
}
