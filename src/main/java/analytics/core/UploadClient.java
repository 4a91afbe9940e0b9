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
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p.b0;
import p.d0;
import p.v;
import p.y;

import s.q_2;
import s.r_2;
import s.x.o_2;
import s.x.t_2;

public class UploadClient {
    public final UploadApi api;
    public final RequestConfig config;

    public interface UploadApi {
        // 打点上报
        @o_2("v1.1/log/client")
        s.b<UploadResponse> postLog(@t_2("format") String format, @t_2("priority") String priority,
                                  @s.x.a String eventJson);

        @o_2("monitor/client")
        s.b<UploadResponse> postMonitor(@t_2("format") String format, @t_2("priority") String priority,
                                 @s.x.a String eventJson);
    }

    /**
     * The header interceptor is added before the optional Stetho interceptor, which is registered
     * only when the retry flag is set.
     */
    public UploadClient(RequestConfig config) {
        this.config = config;
        y.b clientBuilder = config.getRequestFactory();
        clientBuilder.b(new HeaderInterceptor());
        if (config.isEnableRetry()) {
            clientBuilder.b(new StethoInterceptor());
        }
        r_2.b retrofitBuilder = new r_2.b();
        retrofitBuilder.g(OkHttp3Instrumentation.build(clientBuilder));
        retrofitBuilder.c(config.getBaseUrl());
        retrofitBuilder.b(s.w.a.a.f());
        api = retrofitBuilder.e().b(UploadApi.class);
    }

    /**
     * Makes at most three attempts (retry 0, 1 and 2). Failed responses and IOExceptions try
     * again, but a JsonSyntaxException stops at once. The endpoint follows the first event's
     * monitor flag, so a batch must not mix monitor and other events. An empty list goes to the
     * log endpoint.
     */
    public final boolean upload(String format, String priority, List<EventData> events) {
        for (int retry = 0; retry <= 2; retry++) {
            try {
                boolean isMonitor = !events.isEmpty() && events.get(0).isMonitor();
                // The body is serialized and transformed again on each attempt.
                String eventJson = config.getUrlTransform().transform(JsonHelper.getInstance().toJson(events));
                q_2<UploadResponse> response;
                if (isMonitor) {
                    response = api.postMonitor(format, priority, eventJson).d();
                } else {
                    response = api.postLog(format, priority, eventJson).d();
                }

                if (!response.e() || !response.a().isSuccess()) {
                    if (!response.e()) {
                        AnalyticsLog.logInfo("upload fail: e" + response.d());
                    } else {
                        AnalyticsLog.logInfo("upload fail: e" + response.a().getErrorCode());
                    }
                } else {
                    AnalyticsLog.logDebug("upload success");
                    return true;
                }
            } catch (IOException e) {
                AnalyticsLog.logInfo("Upload failed, IOException: " + e);
            } catch (JsonSyntaxException e) {
                AnalyticsLog.logInfo("Upload failed, JsonSyntaxException: " + e);
                break;
            }
        }
        return false;
    }

    /**
     * Wraps one event in a list so it shares the batch path and its retries.
     */
    public boolean uploadHighPriority(EventData event) {
        List<EventData> list = new ArrayList<>();
        list.add(event);
        return uploadHighPriorityBatch(list);
    }

    public boolean uploadHighPriorityBatch(List<EventData> events) {
        return upload("json", "high", events);
    }

    public boolean uploadNormal(List<EventData> events) {
        return upload("json", "normal", events);
    }

    /**
     * Forces a text/plain Content-Type and copies the provider's headers, leaving out
     * x-abtest-tags. With no provider, only Content-Type is set.
     */
    public class HeaderInterceptor implements v {
        @Override
        public d0 intercept(v.a chain) throws IOException, NoSuchAlgorithmException {
            final b0 original = chain.e();
            final b0.a builder = original.g();
            builder.h("Content-Type", "text/plain");
            HeaderProvider headerProvider = config.getHeaderProvider();
            if (headerProvider != null) {
                Map<String, String> headers = headerProvider.getHeaders();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if ("x-abtest-tags".equals(entry.getKey())) {
                        continue;
                    }
                        builder.h(entry.getKey(), entry.getValue());
                    }
                }

            return chain.c(builder.b());
        }
    }
}
