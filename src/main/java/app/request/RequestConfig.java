/*
 * Holds immutable request settings read from a Builder: base URL, header provider, OkHttp client
 * builder, retry flag, user-id provider and URL transform. The Builder takes the base URL, the
 * headers and the client builder up front and appends a trailing slash to the URL. The other three
 * fields default to a fixed user-id provider, the identity transform and retry off, and can be
 * changed through chained setters before build.
 */
package app.request;

import okhttp3.OkHttpClient;

public class RequestConfig {

    public final HeaderProvider headerProvider;
    public final boolean enableRetry;
    public final UserIdProvider userIdProvider;
    public final UrlTransform urlTransform;
    public final String baseUrl;
    public final OkHttpClient.Builder requestFactory;

    /**
     * Reads each field through the Builder's static getters, so a config reflects the builder's
     * state at the moment build is called.
     */
    public RequestConfig(Builder builder) {
        this.headerProvider = Builder.getHeaderProvider(builder);
        this.enableRetry = Builder.isEnableRetry(builder);
        this.userIdProvider = Builder.getUserIdProvider(builder);
        this.urlTransform = Builder.getUrlTransform(builder);
        this.baseUrl = Builder.getBaseUrl(builder);
        this.requestFactory = Builder.getRequestFactory(builder);
    }

    public UrlTransform getUrlTransform() {
        return this.urlTransform;
    }

    public OkHttpClient.Builder getRequestFactory() {
        return this.requestFactory;
    }

    public HeaderProvider getHeaderProvider() {
        return this.headerProvider;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public UserIdProvider getUserIdProvider() {
        return this.userIdProvider;
    }

    public boolean isEnableRetry() {
        return this.enableRetry;
    }


    public static class Builder {
        /**
         * Default provider, used when setUserIdProvider is never called.
         */
        public UserIdProvider userIdProvider = () -> "";
        public UrlTransform urlTransform = IdentityTransform.INSTANCE;
        /**
         * Left unset, so retry is off unless setEnableRetry(true) is called.
         */
        public boolean enableRetry;
        public final String baseUrl;
        public final HeaderProvider headerProvider;
        public final OkHttpClient.Builder requestFactory;

        public Builder(String baseUrl, HeaderProvider headers, OkHttpClient.Builder requestFactory) {
            // Example: api/v1 becomes api/v1/, while api/v1/ is left as it is; a null baseUrl
            // throws NullPointerException here.
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            this.baseUrl = baseUrl;
            headerProvider = headers;
            this.requestFactory = requestFactory;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }


        /**
         * Each setter returns this, so calls can be chained before build.
         */
        public Builder setUrlTransform(UrlTransform urlTransform) {
            this.urlTransform = urlTransform;
            return this;
        }

        public static String passThrough(String url) {
            return url;
        }

        public Builder setEnableRetry(boolean enableRetry) {
            this.enableRetry = enableRetry;
            return this;
        }

        public Builder setUserIdProvider(UserIdProvider userIdProvider) {
            this.userIdProvider = userIdProvider;
            return this;
        }

        /**
         * These static accessors are what the RequestConfig constructor uses to read the builder's
         * state.
         */
        public static HeaderProvider getHeaderProvider(Builder builder) {
            return builder.headerProvider;
        }

        public static boolean isEnableRetry(Builder builder) {
            return builder.enableRetry;
        }

        public static UserIdProvider getUserIdProvider(Builder builder) {
            return builder.userIdProvider;
        }

        public static UrlTransform getUrlTransform(Builder builder) {
            return builder.urlTransform;
        }

        public static String getBaseUrl(Builder builder) {
            return builder.baseUrl;
        }

        public static OkHttpClient.Builder getRequestFactory(Builder builder) {
            return builder.requestFactory;
        }
    }
}
