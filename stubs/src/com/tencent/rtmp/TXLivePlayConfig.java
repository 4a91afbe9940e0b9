// Stands in for Tencent LiteAV's live play settings (see TXLivePlayer): the connect retry count.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    int connectRetryCount = 3;

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }
}
