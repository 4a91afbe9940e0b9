package app.common.sdk.apm.sampler.network;

import app.apm.sampler.SamplerBase;

/**
 * Network sampler: each request record is posted on its own, like CDN errors.
 */
public class NetworkSampler extends SamplerBase {
    public void report(NetworkRecord record) {
        if (running.get()) {
            postResult(record.toString());
        }
    }
}
