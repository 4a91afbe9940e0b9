/*
 * Holds the staging and production API base addresses, each as a bare prefix and as a prefix with
 * a trailing slash for building request URLs.
 */
package com.gartetro.keep.data.http;

/**
 * API prefix url
 */
public class ApiUrls {

    public static final String API_PREFIX_STAGING_WITHOUT_SLASH = "http://api.pre.fitness-app.example/v1.1";
    public static final String API_PREFIX_ONLINE_WITHOUT_SLASH = "https://api.fitness-app.example/v1.1";
    public static final String API_PREFIX_STAGING = API_PREFIX_STAGING_WITHOUT_SLASH + "/";
    public static final String API_PREFIX_ONLINE = API_PREFIX_ONLINE_WITHOUT_SLASH + "/";

    private ApiUrls() {

    }
}
