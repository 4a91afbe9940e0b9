/*
 * Gives callers a thin entry point into performance monitoring: each record method builds the
 * record type the manager expects from plain arguments and forwards it to the ApmManager
 * singleton. init must run first, because it registers the samplers that the record calls look up
 * by key.
 */
package app.apm;

import android.app.Application;

import app.apm.cdn.CdnErrorRecord;
import app.apm.cdn.CdnRecord;
import app.common.sdk.apm.sampler.network.NetworkRecord;
import app.apm.config.ApmConfig;

import java.util.Map;

public class ApmFacade {

    public ApmFacade() {
    }

    public static ApmFacade getInstance() {
        return ApmFacade.InstanceHolder.getInstance();
    }

    public void init(Application application, ApmConfig apmConfig) {

        ApmManager.getInstance().init(application, apmConfig);
    }

    public synchronized boolean isForeground() {
        return ApmManager.getInstance().isForeground();
    }

    public void recordCdn(String host, int statusCode, long tookMillis) {
        CdnRecord cdnRecord = new CdnRecord(host, statusCode, tookMillis);
        ApmManager.getInstance().recordCdn(cdnRecord);
    }

    public void recordCdnError(String url, int statusCode, String connectionError, long cost) {
        CdnErrorRecord info = new CdnErrorRecord(url, statusCode, connectionError, cost);
        ApmManager.getInstance().recordCdnError(info);
    }

    /**
     * The steps map is assigned to the record after construction because the NetworkRecord
     * constructor used here takes no steps argument.
     */
    public void recordNetwork(String url, int errorCode, String errorMessage, long cost, Map<String, Long> steps, String extra) {
        NetworkRecord networkRecord = new NetworkRecord(url, errorCode, errorMessage, cost, extra);
        networkRecord.steps = steps;
        ApmManager.getInstance().recordNetwork(networkRecord);
    }

    /**
     * Holds the single instance, created eagerly when this holder class is first loaded, which the
     * JVM does at most once.
     */
    public static class InstanceHolder {
        public static final ApmFacade INSTANCE = new ApmFacade();

        public static ApmFacade getInstance() {
            return INSTANCE;
        }
    }
}
