/*
 * Holds one failed CDN request and renders it as a JSON string of type cdn_error, adding the
 * current page and network type from ApmManager and the time at which toString is called.
 */
package app.apm.cdn;

import app.apm.ApmManager;

import org.json.JSONObject;

public class CdnErrorRecord {

    public int statusCode;

    public String url;

    public String connectionError;

    public long cost;

    public CdnErrorRecord(String url, int statusCode, String connectionError, long cost) {
        this.statusCode = statusCode;
        this.connectionError = connectionError;
        this.cost = cost;
        this.url = url;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();

        // Any exception while the object is being filled is swallowed, so a partially filled JSON
        // object can still be returned.
        try {
            obj.put("type", "cdn_error");
            obj.put("url", this.url);
            obj.put("connection_error", this.connectionError);
            obj.put("status_code", this.statusCode);
            obj.put("cost", this.cost);
            obj.put("page", ApmManager.getInstance().getCurrentPage());
            obj.put("network", ApmManager.getInstance().getNetworkType());
            obj.put("timestamp", System.currentTimeMillis());
        } catch (Throwable t) {
        }

        return obj.toString();

    }
}
