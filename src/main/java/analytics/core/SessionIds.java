/*
 * The session id is this class's first-load time in milliseconds.
 */
package analytics.core;

public class SessionIds {
    public static String sessionId = String.valueOf(System.currentTimeMillis());

    public static String getSessionId() {
        return sessionId;
    }
}
