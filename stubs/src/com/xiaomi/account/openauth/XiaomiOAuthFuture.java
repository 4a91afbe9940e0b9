// Stands in for the Xiaomi account SDK (see XiaomiOAuthorize): the pending result of an
// authorization, read off the main thread.
package com.xiaomi.account.openauth;

import java.util.concurrent.Callable;

public class XiaomiOAuthFuture<V> {

    private final Callable<V> call;

    XiaomiOAuthFuture(Callable<V> call) {
        this.call = call;
    }

    public V getResult() throws Exception {
        return call.call();
    }
}
