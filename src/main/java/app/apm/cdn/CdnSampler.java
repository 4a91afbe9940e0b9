/*
 * Buffers CDN timing records in a map from host to status code to a list of records. Once the
 * number of buffered records reaches the configured limit, it emits one aggregate JSON report per
 * host and status pair, with its count and average cost, and then empties the buffer.
 */
package app.apm.cdn;

import android.text.TextUtils;

import app.apm.ApmManager;
import app.apm.sampler.SamplerBase;
import app.common.sdk.apm.util.ApmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * CDN采集器
 *
 */
public class CdnSampler extends SamplerBase {



  public Map<String, Map<Integer,List<CdnRecord>>> recordsByHost;
  /**
   * Counts the records added since the last flush, across all hosts and codes.
   */
  public int pendingCount;

  public CdnSampler() {
    this.recordsByHost = new HashMap<>();
    this.pendingCount = 0;
  }

  /**
   * CDN 耗时上报，聚合后上报
   *
   * @param cdnInfo cdn info for the cdn url
   */
  public void addRecord(CdnRecord cdnInfo) {
    if (!running.get()) {
      return;
    }
    try {
    if (!recordsByHost.containsKey(cdnInfo.host)) {
      recordsByHost.put(cdnInfo.host, new HashMap<Integer, List<CdnRecord>>());
    }
    Map<Integer,List<CdnRecord>> recordsByStatusCode = recordsByHost.get(cdnInfo.host);
    if (!recordsByStatusCode.containsKey(cdnInfo.statusCode)) {
      recordsByStatusCode.put(cdnInfo.statusCode, new ArrayList<CdnRecord>());
    }
    recordsByStatusCode.get(cdnInfo.statusCode).add(cdnInfo);

      pendingCount++;
      // With the default limit of 5, the fifth record added triggers a flush.
      if (pendingCount >= this.config.captureLimitCount) {
        // aggregate
        for (Map.Entry<String,Map<Integer,List<CdnRecord>>> entryHost:recordsByHost.entrySet()) {
          String host = entryHost.getKey();
          for(Map.Entry<Integer,List<CdnRecord>> entry : entryHost.getValue().entrySet()) {
            int code = entry.getKey();
            long cost = 0;
            int count = 0;
            for (CdnRecord records : entry.getValue()) {
              count++;
              if (records != null) {
                cost+=records.tookMillis;
              } else {
                ApmLog.log("CdnSampler.Info = null:" + recordsByHost);
              }
            }
            // Example: two records of 100 and 120 ms for one host and code give a count of 2 and a
            // cost of 220, reported as an average of 110.
            reportAggregate(host,code, count, cost);
          }
        }
        // Clearing the map and resetting the counter together start the next window.
        recordsByHost.clear();
        pendingCount = 0;
      }
    } catch (Exception ignored) {
    }
  }

  public final void reportAggregate(String host,int statusCode, int count, long duration){
        if (!TextUtils.isEmpty(ApmManager.getInstance().getCurrentPage())) {
          JSONObject obj = new JSONObject();
          try  {
            obj.put("type", "cdn");
            obj.put("host",host);
            obj.put("status_code", statusCode);
            obj.put("count", count);
            // Integer division, so 220 ms over 3 records yields 73.
            obj.put("average_cost", duration / count);
            obj.put("timestamp", System.currentTimeMillis());
          } catch (Throwable t) {}
          postResult(obj.toString());
        }
  }



}
