// Stand-in for the ByteDance APM agent's OkHttp hook (the vendor SDK is not served). The agent
// would build the client with its network monitor attached; here the client is built as it is.
package com.bytedance.apm.agent.instrumentation;

import okhttp3.OkHttpClient;

public class OkHttp3Instrumentation {

    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
