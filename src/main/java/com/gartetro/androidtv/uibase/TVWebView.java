/*
 * A WebView whose constructors pass the application context to the superclass instead of the
 * caller's context, so the given context, such as an activity, is not handed on to WebView.
 */
package com.gartetro.androidtv.uibase;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * TV版适配webview
 */

public class TVWebView extends WebView {
    public TVWebView(Context context) {
        super(context.getApplicationContext());
    }

    public TVWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public TVWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }
}
