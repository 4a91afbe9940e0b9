/*
 * Enumerates download event kinds; each carries an integer code equal to its declaration position,
 * 0 through 5, and allTypes builds a fresh array in that same order.
 */
package player.types;

public enum DownloadMessage {
    kDMsgStart (0),
    kDMsgSvrRes (1),
    kDMsgProgress (2),
    kDMsgError (3),
    kDMsgFinish (4),
    kDMsgMax (5);

    public int code;

    DownloadMessage(int c) {
        code = c;
    }

    public static DownloadMessage[] allTypes(){
        return new DownloadMessage[]{
                kDMsgStart,
                kDMsgSvrRes,
                kDMsgProgress,
                kDMsgError,
                kDMsgFinish,
                kDMsgMax
        };
    }

    public int getCode() {
        return code;
    }
}
