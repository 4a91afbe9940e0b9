// Stand-in for the LeTV ad SDK's entry point (ad services are not rebuilt): it takes the set-up
// and answers every ad request with no ad, and hands out no event listener.
package com.letv.ads;

import android.content.Context;

import com.letv.ads.bean.AdInfo;
import com.letv.ads.client.ADEventListener;

import java.util.HashMap;

public class AdSDKManagerProxy {

    private static AdSDKManagerProxy instance;

    public static synchronized AdSDKManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new AdSDKManagerProxy();
        }
        return instance;
    }

    public void initAd(Context context, HashMap<String, String> parameters) {
    }

    public void setShowAd(boolean showAd) {
    }

    public AdInfo getAD(Context context, HashMap<String, String> parameters) {
        return new AdInfo();
    }

    public ADEventListener getAdEventListener() {
        return null;
    }
}
