package com.gartetro.keep.apm.utils;

import android.app.Application;

import app.util4.NetworkUtils;

/**
 * The network type that APM records carry ("wifi", "4g", ...), read when a record is made.
 */
public class NetWorkHelper {
    private final Application application;

    public NetWorkHelper(Application application) {
        this.application = application;
    }

    public void start() {
    }

    public String getNetworkType() {
        return NetworkUtils.getNetworkTypeName(application);
    }
}
