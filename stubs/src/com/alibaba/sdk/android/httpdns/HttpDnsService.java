// Stand-in for the Alibaba HTTPDNS SDK's resolver service. With no HTTPDNS server to ask it never
// holds a cached answer: the settings have nothing to act on, and the async lookups return no IP,
// so the app's resolvers fall back to the system DNS, as they do while the real service has not
// resolved a host yet.
package com.alibaba.sdk.android.httpdns;

public class HttpDnsService {

    public void setCachedIPEnabled(boolean enabled) {
    }

    public void setPreResolveAfterNetworkChanged(boolean enabled) {
    }

    public String[] getIpsByHostAsync(String host) {
        return new String[0];
    }

    public String getIpByHostAsync(String host) {
        return "";
    }
}
