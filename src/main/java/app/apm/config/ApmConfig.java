package app.apm.config;

import android.content.Context;

import app.apm.upload.UploadContract;

/**
 * What ApmBootstrap needs to keep and send the app's performance records: a context for its
 * files, how often the pending records are sent, and who sends them.
 */
public class ApmConfig {
    public final Context context;
    public final long reportIntervalMs;
    public final UploadContract uploader;

    public ApmConfig(Builder builder) {
        this.context = builder.context;
        this.reportIntervalMs = builder.reportIntervalMs;
        this.uploader = builder.uploader;
    }

    public static class Builder {
        private final Context context;
        private long reportIntervalMs;
        private UploadContract uploader;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setReportIntervalMs(long reportIntervalMs) {
            this.reportIntervalMs = reportIntervalMs;
            return this;
        }

        public Builder setUploader(UploadContract uploader) {
            this.uploader = uploader;
            return this;
        }

        public ApmConfig build() {
            return new ApmConfig(this);
        }
    }
}
