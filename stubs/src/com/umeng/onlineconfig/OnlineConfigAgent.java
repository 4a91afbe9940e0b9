// Stand-in for Umeng's online config SDK, which no registry serves here: there is no online
// config service, so no parameter is ever set and each reads as "".
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
