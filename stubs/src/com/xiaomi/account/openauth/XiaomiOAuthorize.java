// Stands in for the Xiaomi account SDK (com.xiaomi.account.openauth), a sign-in service that
// cannot be had here. The TV's Xiaomi account is a local one, made on first use and kept in the
// app's preferences; authorizing hands out its access token at once, without the SDK's screens.
package com.xiaomi.account.openauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XiaomiOAuthorize {

    private static final String PREFS = "xiaomi_account";

    private long appId;
    private String redirectUrl;
    private int[] scope;
    private boolean skipConfirm;
    private boolean noMiui;

    public XiaomiOAuthorize setAppId(long appId) {
        this.appId = appId;
        return this;
    }

    public XiaomiOAuthorize setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public XiaomiOAuthorize setScope(int[] scope) {
        this.scope = scope;
        return this;
    }

    public XiaomiOAuthorize setSkipConfirm(boolean skipConfirm) {
        this.skipConfirm = skipConfirm;
        return this;
    }

    public XiaomiOAuthorize setNoMiui(boolean noMiui) {
        this.noMiui = noMiui;
        return this;
    }

    /** The future's result is the access token of the TV's Xiaomi account. */
    public XiaomiOAuthFuture<XiaomiOAuthResults> startGetAccessToken(Activity activity) {
        Context context = activity.getApplicationContext();
        return new XiaomiOAuthFuture<>(() -> new XiaomiOAuthResults(accessToken(context)));
    }

    private static synchronized String accessToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("accessToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("accessToken", token).apply();
        }
        return token;
    }
}
