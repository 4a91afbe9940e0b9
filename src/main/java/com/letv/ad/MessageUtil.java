/*
 * Forwards a Message to the ad SDK's event listener, fetched from the proxy once and cached
 * statically. While the proxy returns null, messages are dropped and the fetch is retried on the
 * next call.
 */
package com.letv.ad;

import android.content.Context;
import android.os.Message;

import com.letv.ads.AdSDKManagerProxy;
import com.letv.ads.client.ADEventListener;

public class MessageUtil {
	public static ADEventListener adEventListener = null;

	public static void sendMessage(Context context,Message msg) {
	    // 注册回调接口.
		if (adEventListener == null) {
			adEventListener = AdSDKManagerProxy.getInstance(context).getAdEventListener();
		}
		if (adEventListener != null) {
			adEventListener.onADEvent(msg);
		}
	}

}
