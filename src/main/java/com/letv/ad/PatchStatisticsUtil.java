/*
 * Wraps ad element data in a Message with what set to 201 and the data under the "adInfo" bundle
 * key. It then hands the message to MessageUtil for delivery to the SDK listener.
 */
package com.letv.ad;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.letv.ads.bean.AdElementMime;

public class PatchStatisticsUtil {
    private static final String TAG = "PatchStatisticsUtil";

    /**
     * 上报广告数据
     */
    public static void onAdPlayStarted(Context context, AdElementMime adInfo) {
        Message msg = new Message();
        msg.what = 201;
        Bundle bundle = new Bundle();
        bundle.putParcelable("adInfo",adInfo);
        msg.setData(bundle);
        MessageUtil.sendMessage(context, msg);
    }
}
