/*
 * Declares a public url field and URL, path, host and protocol accessors, but every method body
 * throws null, so each call ends in a NullPointerException.
 */
package player.core;

/**
 * 存根实现：所有方法调用时都会抛出 NullPointerException。
 */
public class PlayerSource {

    /**
     * No method here reads this field.
     */
    public String url;

    public String getUrl() {
        throw null;
    }

    public String getPath() {
        throw null;
    }

    public int findIndex(String url) {
        throw null;
    }

    public String getHost() {
        throw null;
    }

    public String getProtocol() {
        throw null;
    }

    public String resolveUrl(String path) {
        throw null;
    }
}
