/*
 * Enum singleton holding the base URL of each backend service. Each getter picks between a mutable
 * debug field and a hard-coded production URL. setDebugConfig sets debugEnabled and fills the
 * fields, either with the pre URLs or from a DebugHostEntity. The two create methods build such
 * entities for pre and release. Getters read the state on each call, so a change made by
 * setDebugConfig shapes every URL built after it.
 */
package app.api;

import com.gartetro.keep.data.model.common.DebugHostEntity;

/**
 * Process-wide base URLs. Every getter returns a fixed production URL unless debugEnabled is
 * true. In that case it returns the field filled by setDebugConfig.
 */
public enum HostManager {
    INSTANCE;

    /**
     * Hold null until setDebugConfig fills them, and can stay null when an entity lacks api,
     * store, show or kit.
     */
    public String apiHost;
    public String apmHost;

    public String openHost;
    public String kitHost;
    public String mHost;
    public String moHost;

    public String showHost;
    public String storeHost;

    /**
     * Public and writable; setting it true without calling setDebugConfig makes the getters return
     * the null fields.
     */
    public boolean debugEnabled;

    public String getApmHost() {
        return debugEnabled ? apmHost : "https://apm.service.example/";
    }

    public String getApmMonitorUrl() {
        return getApmHost() + "monitor/apm";
    }

    public String getApiHost() {
        return debugEnabled ? apiHost : "https://api.service.example/";
    }

    /**
     * The API host with the v1.1 segment and no trailing slash, for callers that append "/path".
     */
    public String getApiHostWithV1_1NoSlash() {
        return getApiHost() + "v1.1";
    }


    /**
     * The production kit and open hosts have no trailing slash, unlike the api, m, show and store
     * hosts, so callers add their own.
     */
    public String getKitHost() {
        return debugEnabled ? kitHost : "https://kit.service.example";
    }

    public String getMHost() {
        return debugEnabled ? mHost : "https://m.service.example/";
    }
    public String getOpenHost() {
        return debugEnabled ? openHost : "https://open.service.example";
    }


    public String getShowHost() {
        return debugEnabled ? showHost : "https://show.service.example/";
    }
    public String getStoreHost() {
        return debugEnabled ? storeHost : "https://store.service.example/api/";
    }




    /**
     * A stored debugHost (the one the host switch saves) is used even when debugEnabled is false.
     * With debugEnabled false and no debugHost the host fields are left as they were, since the
     * getters stop reading them. A null debugHost with debugEnabled selects the pre hosts.
     * Otherwise debugHost.getApis() must be non-null.
     */
    public void setDebugConfig(boolean debugEnabled, DebugHostEntity debugHost) {
        // Example: (false, savedEntity) becomes true and uses the saved hosts; (false, null) stays
        // false and leaves the fields untouched.
        debugEnabled = debugEnabled || debugHost != null;
        this.debugEnabled = debugEnabled;

        if(debugEnabled){
            if (debugHost == null) {
                apiHost = "http://api.pre.service.example/";
                storeHost = "http://store.pre.service.example/api/";
                showHost = "http://show.pre.service.example/";
                apmHost = "http://apm.pre.service.example/";
                openHost = "https://open.pre.service.example";
                kitHost = "http://kit.pre.service.example";
                mHost = "https://m.pre.service.example/";
                moHost = "https://mo.pre.service.example/";
            } else {
                DebugHostEntity.ApisEntity apis = debugHost.getApis();
                // api, store, show and kit are copied as given and may be null; apm, open, mob and
                // mo fall back to the pre URLs when missing.
                apiHost = apis.getApi();
                storeHost = apis.getStoreApi();
                showHost = apis.getShow();
                apmHost = apis.getApm() != null ? apis.getApm() : "http://apm.pre.service.example/";
                openHost = apis.getOpen() != null ? apis.getOpen() : "https://open.pre.service.example";
                kitHost = apis.getKit();
                apis.getKeep();
                mHost = apis.getMob() != null ? apis.getMob() : "https://m.pre.service.example/";
                moHost = apis.getMo() != null ? apis.getMo() : "https://mo.pre.service.example/";
            }

        }
    }



    /**
     * Holds the same URLs that setDebugConfig(true, null) assigns, under the name pre.
     */
    public DebugHostEntity createPreHostEntity() {
        DebugHostEntity.ApisEntity apisEntity = new DebugHostEntity.ApisEntity();
        apisEntity.setApi("http://api.pre.service.example/");
        apisEntity.setShow("http://show.pre.service.example/");
        apisEntity.setStore("http://store.pre.service.example/api/");
        apisEntity.setApm("http://apm.pre.service.example/");
        apisEntity.setKit("http://kit.pre.service.example");
        apisEntity.setMo("https://mo.pre.service.example/");
        apisEntity.setOpen("https://open.pre.service.example");
        apisEntity.setMob("https://m.pre.service.example/");

        DebugHostEntity debugHostEntity = new DebugHostEntity();
        debugHostEntity.setName("pre");
        debugHostEntity.setApis(apisEntity);
        return debugHostEntity;
    }

    /**
     * Matches the production getter constants; passing it to setDebugConfig turns debugEnabled on
     * while still pointing at production.
     */
    public DebugHostEntity createReleaseHostEntity() {
        DebugHostEntity.ApisEntity apisEntity = new DebugHostEntity.ApisEntity();
        apisEntity.setApi("https://api.service.example/");
        apisEntity.setShow("https://show.service.example/");
        apisEntity.setStore("https://store.service.example/api/");
        apisEntity.setApm("https://apm.service.example/");
        apisEntity.setKit("https://kit.service.example");
        apisEntity.setMo("https://mo.service.example/");
        apisEntity.setOpen("https://open.service.example");
        apisEntity.setMob("https://m.service.example/");

        DebugHostEntity debugHostEntity = new DebugHostEntity();
        debugHostEntity.setName("release");
        debugHostEntity.setApis(apisEntity);
        return debugHostEntity;
    }
}
