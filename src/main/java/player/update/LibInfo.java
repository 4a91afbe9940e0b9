package player.update;

public class LibInfo {
    public String name;
    public String version;
    public String url;
    public String md5;
    // comma separated versions that may update to this one, * means any older version
    public String from;
}
