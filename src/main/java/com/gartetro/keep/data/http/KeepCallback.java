package com.gartetro.keep.data.http;

/**
 * The callback the older screens hand to their Retrofit calls. Success and error handling are
 * KeepSpecialCallback's; every failure, with or without server text, ends in failure(int), which
 * callers override.
 */
public abstract class KeepCallback<T> extends KeepSpecialCallback<T> {

    public KeepCallback() {
    }

    public KeepCallback(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void failure(int errorCode, String errorMessage) {
        failure(errorCode);
    }

    public void failure(int errorCode) {
    }
}
