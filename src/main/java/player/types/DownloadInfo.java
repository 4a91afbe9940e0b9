/*
 * Mutable record for one download's source, name, size, priority and mode.
 */
package player.types;

public class DownloadInfo {
    public String url;
    public String name;
    public long size;
    public long lastModified;
    public int priority;
    public PlayMode mode;

    public DownloadInfo(){}
}
