/*
 * Serialized by toString, which builds a fresh JSON object on each call, so page, network and
 * timestamp describe the moment of the call, not of the request.
 */
package app.common.sdk.apm.sampler.network;

import app.apm.ApmManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * One API request's outcome and timing, as the APM manager reports it.
 */
public class NetworkRecord {
    public String url;
    public int errorCode;
    public String errorMessage;
    public long cost;
    public String extra;
    public Map<String, Long> steps;

    public NetworkRecord(String url, int errorCode, String errorMessage, long cost, String extra) {
        this.url = url;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.cost = cost;
        this.extra = extra;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "network");
            // Android's JSONObject drops a key put with a null value, so a null url, message or
            // extra is omitted.
            obj.put("url", url);
            obj.put("error_code", errorCode);
            obj.put("error_message", errorMessage);
            obj.put("cost", cost);
            obj.put("extra", extra);
            if (steps != null) {
                obj.put("steps", new JSONObject(steps));
            }
            obj.put("page", ApmManager.getInstance().getCurrentPage());
            obj.put("network", ApmManager.getInstance().getNetworkType());
            obj.put("timestamp", System.currentTimeMillis());
        } catch (Throwable ignored) {
        }
        // Failures are swallowed, so the keys added before one are still returned.
        return obj.toString();
    }
}
