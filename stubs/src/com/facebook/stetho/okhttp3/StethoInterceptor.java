// Stand-in for Stetho's OkHttp interceptor, which no registry serves here. Stetho shows requests
// in a desktop browser's developer tools; with no such tool attached it passes each request on.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
