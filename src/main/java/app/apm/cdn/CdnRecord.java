/*
 * Holds one CDN timing sample, which CdnSampler groups first by host and then by status code to
 * average tookMillis.
 */
package app.apm.cdn;

public class CdnRecord {

  public int statusCode;

  public long tookMillis;

  public String host;

  public CdnRecord(String host,int statusCode, long tookMillis) {
    this.statusCode = statusCode;
    this.tookMillis = tookMillis;
    this.host = host;
  }

  @Override
  public String toString() {
    return "CdnInfo{" +
        "host='" + host + '\'' +
        ", statusCode=" + statusCode +
        ", tookMillis=" + tookMillis +
        '}';
  }
}
