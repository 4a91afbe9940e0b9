/*
 * Holds per-sampler settings: the poll delay in milliseconds, the record count that triggers a
 * flush, a threshold and an enabled flag.
 */
package app.apm.sampler;

public class SamplerConfig {
    public int captureInterval;
    public int captureLimitCount;
    public double threshold;
    public boolean enabled;

    public SamplerConfig(int captureInterval, int captureMaxLimitCount, double threshold, boolean enable) {
        this.captureInterval = captureInterval;
        this.captureLimitCount = captureMaxLimitCount;
        this.threshold = threshold;
        this.enabled = enable;
    }

    @Override
    public String toString() {
        return "SamplerConfig{captureInterval=" + this.captureInterval + ", captureLimitCount=" + this.captureLimitCount + ", threshold=" + this.threshold + ", isEnable=" + this.enabled + "}";
    }

    /**
     * Defaults to a 1000 ms interval, a limit of 5 records and a zero threshold.
     */
    public static SamplerConfig createDefault(boolean enabled) {
        return new SamplerConfig(1000, 5, 0.0D, enabled);
    }
}
