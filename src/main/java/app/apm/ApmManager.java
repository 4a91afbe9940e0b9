/*
 * Owns the monitoring state shared by the samplers: the application, a foreground flag fed by an
 * AppStateMonitor callback, a network-type helper and a registry of samplers keyed by name. init
 * fills the registry under NETWORK, CDN and CDN_ERROR, starts the monitor and the network helper,
 * then hands the config to ApmBootstrap. Each record method drops its input unless both enabled
 * and foreground are true; otherwise it fetches the sampler by key and passes the record on.
 */
package app.apm;

import android.app.Application;
import android.text.TextUtils;

import com.gartetro.keep.apm.KApmException;
import com.gartetro.keep.apm.utils.NetWorkHelper;

import app.apm.lifecycle.ForegroundListener;
import app.apm.lifecycle.PageNameProvider;
import app.apm.sampler.SamplerBase;
import app.apm.cdn.CdnErrorRecord;
import app.apm.cdn.CdnErrorSampler;
import app.apm.cdn.CdnRecord;
import app.apm.cdn.CdnSampler;
import app.common.sdk.apm.sampler.network.NetworkRecord;
import app.common.sdk.apm.sampler.network.NetworkSampler;
import app.apm.config.ApmConfig;
import app.common.sdk.apm.util.ApmLog;
import app.common.sdk.apm.util.AppStateMonitor;

import java.util.HashMap;
import java.util.Map;

public final class ApmManager {
    public Application application;
    public AppStateMonitor appMonitor;
    public NetWorkHelper networkHelper;
    public PageNameProvider pageProvider;
    public boolean enabled = false;
    /**
     * Volatile so that a write from a lifecycle callback is visible to any thread that later calls
     * a record method or isForeground.
     */
    public volatile boolean foreground = false;
    public final Map<String, SamplerBase> samplers;

    public static ApmManager getInstance() {
        return ApmManager.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final ApmManager INSTANCE = new ApmManager();

        public static ApmManager getInstance() {
            return INSTANCE;
        }
    }

    public ApmManager() {
        this.samplers = new HashMap();
    }

    public String getNetworkType() {
        return this.networkHelper.getNetworkType();
    }

    /**
     * Prefers a supplied PageNameProvider, mapping a null or empty name to "unknown", and falls
     * back to the monitor's page only when no provider is set.
     */
    public String getCurrentPage() {
        if (this.pageProvider != null) {
            return TextUtils.isEmpty(this.pageProvider.getPageName()) ? "unknown" : this.pageProvider.getPageName();
        } else {
            return this.appMonitor.getCurrentPage();
        }
    }


    /**
     * The caller chooses T, so the cast is unchecked: asking for CDN as a NetworkSampler fails
     * with ClassCastException at the caller's assignment, while an unregistered key throws
     * KApmException.
     */
    public <T> T getSampler(String key) {
        if (!this.samplers.containsKey(key)) {
            throw new KApmException("please register " + key + " first!");

        } else {
            return (T) this.samplers.get(key);
        }
    }

    public void init(Application application, ApmConfig apmConfig) {
        this.application = application;
        this.samplers.put("NETWORK", new NetworkSampler());
        this.samplers.put("CDN", new CdnSampler());
        this.samplers.put("CDN_ERROR", new CdnErrorSampler());
        (this.appMonitor = new AppStateMonitor(this.application, new ForegroundListener() {
            @Override
            public void onForeground() {
                ApmLog.log("application onForeground");
                ApmManager.this.foreground = true;
            }

            @Override
            public void onBackground() {
                ApmLog.log("application onBackground");
                ApmManager.this.foreground = false;
            }
        })).start();
        this.networkHelper = new NetWorkHelper(this.application);
        this.networkHelper.start();
        // Runs only after the samplers are registered and the monitor and network helper have
        // started.
        ApmBootstrap.init(apmConfig);
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public void recordCdn(CdnRecord cdnRecord) {
        if (this.enabled && this.foreground) {
            CdnSampler sampler = getInstance().getSampler("CDN");
            sampler.addRecord(cdnRecord);
        }

    }

    public void recordCdnError(CdnErrorRecord errorInfo) {
        if (this.enabled && this.foreground) {
            CdnErrorSampler sampler = getInstance().getSampler("CDN_ERROR");
            sampler.report(errorInfo);
        }

    }

    public void recordNetwork(NetworkRecord networkRecord) {
        if (this.enabled && this.foreground) {

            NetworkSampler sampler = getInstance().getSampler("NETWORK");
            sampler.report(networkRecord);
        }

    }
}
