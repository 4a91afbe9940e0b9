/*
 * Describes one file to fetch: a current url next to the url first given, a disk save path, an
 * expected hash, a size and several flags. Instances are made only through the nested builder,
 * which requires the url and save path and gives defaults for the rest, and build copies the
 * builder's values into a new instance. After that, only the current url can change: setUrl
 * replaces it and resetUrl puts back the url passed to the builder.
 */
package com.gartetro.keep.data.model.home;

public class InfoDownload {

    /**
     * url路径
     */
    private String url;
    /**
     * 初始传入的url
     */
    private String originUrl;

    private String audioPacketUrl;

    /**
     * 保存磁盘路径
     */
    private String savePath;
    /**
     * 默认的hash值
     */
    private String defaultHash;
    /**
     * 文件大小
     */
    private int size;

    /**
     * 是否强制下载
     */
    private boolean forceDownload;
    /**
     * 当前下载的是否是压缩包
     */
    private boolean isZipPackage;
    /**
     * 属于的dailyWorkoutId
     */
    private String dailyWorkoutId;
    /**
     * 是否是一个训练包
     */
    private boolean isWorkoutPacket;

    /**
     * Private, so instances come only from DownloadInfoBuilder.build; every field is copied at
     * construction, so setting builder values after build does not change an instance already
     * built.
     */
    private InfoDownload(DownloadInfoBuilder infoBuilder) {
        this.url = infoBuilder.url;
        this.originUrl = infoBuilder.originUrl;
        this.audioPacketUrl = infoBuilder.audioPacketUrl;
        this.savePath = infoBuilder.savePath;
        this.defaultHash = infoBuilder.defaultHash;
        this.size = infoBuilder.size;
        this.forceDownload = infoBuilder.forceDownload;
        this.isZipPackage = infoBuilder.isZipPackage;
        this.dailyWorkoutId = infoBuilder.dailyWorkoutId;
        this.forceDownload = infoBuilder.forceDownload;
        this.isWorkoutPacket = infoBuilder.isWorkoutPacket;
    }

    /**
     * Replaces only the current url; originUrl keeps the builder's url, so resetUrl can undo this.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getAudioPacketUrl() {
        return audioPacketUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getDefaultHash() {
        return defaultHash;
    }

    public int getSize() {
        return size;
    }

    public String getDailyWorkoutId() {
        return dailyWorkoutId;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    public boolean isZipPackage() {
        return isZipPackage;
    }

    public boolean isWorkoutPacket() {
        return isWorkoutPacket;
    }

    /**
     * Fluent builder: each setter stores its value and returns this, so calls chain before build.
     */
    public static class DownloadInfoBuilder {

        private final String url;
        private final String originUrl;
        private final String savePath;

        private String audioPacketUrl;
        private String defaultHash;
        /**
         * Defaults apply when a setter is never called: size 0, dailyWorkoutId empty rather than
         * null, and all three flags false, while audioPacketUrl and defaultHash stay null.
         */
        private int size = 0;
        private String dailyWorkoutId = "";
        private boolean forceDownload = false;
        private boolean isZipPackage = false;
        private boolean isWorkoutPacket = false;

        /**
         * url and savePath are the only required values; url is stored as both url and originUrl,
         * so a built instance starts with the two equal.
         */
        public DownloadInfoBuilder(String url, String savePath) {
            this.url = url;
            this.originUrl = url;
            this.savePath = savePath;
        }

        public DownloadInfoBuilder size(int size) {
            this.size = size;
            return this;
        }

        public DownloadInfoBuilder defaultHash(String hash) {
            this.defaultHash = hash;
            return this;
        }

        public DownloadInfoBuilder forceDownload(boolean forceDownload) {
            this.forceDownload = forceDownload;
            return this;
        }

        public DownloadInfoBuilder isZipPackage(boolean isZipPackage) {
            this.isZipPackage = isZipPackage;
            return this;
        }

        public DownloadInfoBuilder isWorkoutPacket(boolean isWorkoutPacket) {
            this.isWorkoutPacket = isWorkoutPacket;
            return this;
        }

        public DownloadInfoBuilder dailyWorkoutId(String dailyWorkoutId) {
            this.dailyWorkoutId = dailyWorkoutId;
            return this;
        }

        public DownloadInfoBuilder audioPacketUrl(String audioPacketUrl) {
            this.audioPacketUrl = audioPacketUrl;
            return this;
        }

        public InfoDownload build() {
            return new InfoDownload(this);
        }

    }

    /**
     * Sets url back to originUrl, undoing any setUrl; for example, after setUrl with a second
     * address, getUrl returns the builder's address again.
     */
    public void resetUrl() {
        this.url = this.originUrl;
    }
}
