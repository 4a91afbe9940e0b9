/*
 * Builds absolute API URLs and dispatches Volley GET and HEAD requests with auth headers, parsing
 * GET bodies through Gson into a given class. A static instance is set by init and returned by
 * getInstance, which returns null before init runs. The shared request queue's disk cache also
 * serves as an offline fallback and can be cleared per URL or entirely.
 */
package com.gartetro.androidtv.http;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gartetro.androidtv.utils.network.RequestHeaderProviderImpl;
import app.api.HostManager;

import java.util.Map;

public class VolleyHttpClient {

    /**
     * Static, so each constructor call replaces the service used by every instance.
     */
    private static HttpService httpService;
    private static VolleyHttpClient volleyHttpClient;
    private String host;
    private final static Gson gson = new Gson();

    public VolleyHttpClient(Context context) {
        // The host is read once here; a later host change takes effect only after another init.
        host = HostManager.INSTANCE.getApiHostWithV1_1NoSlash();
        httpService = HttpService.newInstance(context);
    }

    public static void init(Context context) {
        volleyHttpClient = new VolleyHttpClient(context);
    }

    public static VolleyHttpClient getInstance(){
        return volleyHttpClient;
    }

    private String getAbsoluteUrl(String relativeUrl) {
        // Plan URLs use the base API host, so "training/v2/plans/42" becomes getApiHost() + that
        // path; every other path is joined to the host from getApiHostWithV1_1NoSlash.
        if (relativeUrl.startsWith("training/v2/plans/")) {
            return HostManager.INSTANCE.getApiHost() + relativeUrl;
        }
        return host + relativeUrl;
    }

    public void get(String url, Class clazz,
                    Response.Listener listener,
                    Response.ErrorListener errorListener) {

        // Rejected URLs are dropped without calling either listener.
        if (!urlCheck(url)) {
            Map<String, String> headers = RequestHeaderProviderImpl.INSTANCE.getHeadersWithAuth();
            GsonRequest request = new GsonRequest<>(
                    Request.Method.GET,
                    getAbsoluteUrl(url),
                    clazz,
                    headers,
                    null,
                    listener,
                    errorListener
            );
            // Full expiry keeps the bytes but marks the entry stale, so online requests go to the
            // network while the check below can still read them offline.
            HttpService.httpQueue.getCache().invalidate(getAbsoluteUrl(url), true);
            if (!NetWorkUtils.detect(httpService.getContext()) &&
                    HttpService.httpQueue.getCache().get(getAbsoluteUrl(url)) !=null){
                // Offline path. Cached bytes are decoded with the platform charset, and the
                // listener runs synchronously on the caller's thread. On a parse error, the
                // error listener is called.
                String cacheStr = new String(HttpService.httpQueue.getCache().get(getAbsoluteUrl(url)).data);
                try {
                    listener.onResponse(gson.fromJson(cacheStr,clazz));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(new ParseError(e));
                    }
                }
            }else {
                // Reached when online, or when offline with no cached entry; the request is queued
                // normally.
                httpService.addToRequestQueue(request);
            }
        }
    }

    public void head(String url,
                    Response.Listener listener,
                    Response.ErrorListener errorListener) {

        if (!urlCheck(url)) {
            Map<String, String> headers = RequestHeaderProviderImpl.INSTANCE.getHeadersWithAuth();
            HeaderRequest request = new HeaderRequest(
                    Request.Method.HEAD,
                    getAbsoluteUrl(url),
                    headers,
                    errorListener,
                    listener
            );
            httpService.addToRequestQueue(request);
        }
    }

    public void clearCacheByUrl(String url){
        // Uses the same absolute URL that get() uses, so a relative path matches the entry get()
        // reads.
        HttpService.httpQueue.getCache().remove(getAbsoluteUrl(url));
    }

    private boolean urlCheck(String url) {
        // Flags paths that contain "//" or the text "null", e.g. "user/null/profile".
        return url.contains("//") || url.contains("null");
    }

    public void clearCache(){
        HttpService.httpQueue.getCache().clear();
    }

}
