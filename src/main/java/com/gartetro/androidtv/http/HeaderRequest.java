/*
 * Volley request whose result is the response's HTTP header map instead of its body, sent with
 * caller-supplied request headers.
 */
package com.gartetro.androidtv.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class HeaderRequest extends Request<Map<String, String>> {

    private final static int TIME_OUT = 1000 * 10;
    private Response.Listener<Map<String, String>> listener;
    private Map<String, String> headers;

    public HeaderRequest(int method, String url,
                         Map<String, String> headers, Response.ErrorListener errorListener,
                         Response.Listener<Map<String, String>> listener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.headers = headers;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Sets a 10 s timeout and a maximum of -1 retries; Volley retries only while the retry
        // count stays at or below the maximum, so the first timeout already fails.
        return new DefaultRetryPolicy(TIME_OUT, -1, 1.0F);
    }

    @Override
    protected Response<Map<String, String>> parseNetworkResponse(NetworkResponse response) {
        if (response.headers != null) {
            // The cache entry is built from the same headers, so Volley can store this response
            // like any other.
            return Response.success(response.headers, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            return Response.error(new VolleyError("header null"));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default request headers.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(Map<String, String> response) {
        listener.onResponse(response);
    }
}
