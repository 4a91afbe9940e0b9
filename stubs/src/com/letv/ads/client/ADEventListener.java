// Stand-in for the LeTV ad SDK's event callback.
package com.letv.ads.client;

import android.os.Message;

public interface ADEventListener {
    void onADEvent(Message message);
}
