// Stands in for the Xiaomi account SDK (see XiaomiOAuthorize): the outcome of an authorization.
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {

    private final String accessToken;

    XiaomiOAuthResults(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean hasError() {
        return accessToken == null;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
