/*
 * Lazily created singleton that gathers device identifiers and fixed codes into a parameter map
 * and hands it to the ad SDK proxy. The proxy is then told to show ads. The stored Context comes
 * from the first getInstance call only, and an AdInterface can be attached through a public field.
 */
package com.letv.ad;

import android.app.Application;
import android.content.Context;

import com.letv.ads.AdSDKManagerProxy;

import java.util.HashMap;

public class AdSdk {

	private static AdSdk adSdkUtil = null;
	private Context mContext = null;
	public Application application = null;
    public  AdInterface adInterface;

	private AdSdk(Context context) {
		this.mContext = context;
	}

	/**
	 * Synchronized so two threads cannot both see null and build two instances. Once the instance
	 * exists, a later call's context argument is ignored.
	 */
	public static synchronized AdSdk getInstance(Context context) {
		if (adSdkUtil == null)
			adSdkUtil = new AdSdk(context);
		return adSdkUtil;
	}

	/**
	 *
	 * @param context
	 * @param isTestModel 是否是测试模式
	 * @param isDebugModel 是否是调试模式
	 * @param BroadCastType 广播类型
	 */
	public void initAdDataForTV(Application context, boolean isTestModel, boolean isDebugModel, int BroadCastType) {

		this.application = context;

		HashMap<String, String> initarameters = new HashMap<String, String>();
		initarameters.put("cuid", LetvAdUtils.generateDeviceId(context));
		initarameters.put("deviceType", "3");
		initarameters.put("p1", "00");// 渠道
		initarameters.put("p2", "01");// 项目名称
		initarameters.put("p3", "03");// 接入项目版本号
		initarameters.put("pv", "1.0");// pv

		// Flags are sent as strings, with true becoming "1" and false becoming "0".
		if (isTestModel) {
			initarameters.put("isTest", "1"); // 是否启用测试模式，1：测试模式；0：非测试模式
		} else {
			initarameters.put("isTest", "0"); // 是否启用测试模式，1：测试模式；0：非测试模式
		}
		if (isDebugModel) {
			initarameters.put("isDebug", "1"); // 是否启用调试模式，1：调试模式；0：非调试模式
		} else {
			initarameters.put("isDebug", "0"); // 是否启用调试模式，1：调试模式；0：非调试模式
		}
		initarameters.put("mac", LetvAdUtils.getMacAddress(context));
		initarameters.put("wmac", LetvAdUtils.getMacAddress(context));
		initarameters.put("im", LetvAdUtils.getIMEI(context));
		initarameters.put("imsi", LetvAdUtils.getIMSI(context));
		initarameters.put("broadcast_type", "" + BroadCastType);// 播放源头
		initarameters.put("model", LetvAdUtils.getModel(context));
		// The run id joins the device id, an underscore and the current time in milliseconds, so
		// each call gets a new value. For example, id "abc" at 12345 ms gives "abc_12345".
		initarameters.put("apprunid",
				LetvAdUtils.generateDeviceId(context) + "_"
						+ System.currentTimeMillis());
		initarameters.put("app_category", "IAB1-5");
		initarameters.put("appName", "LETV-tvstore");
		// Initialisation with the map happens before the global show switch is turned on.
		AdSDKManagerProxy.getInstance(context).initAd(context, initarameters);
		AdSDKManagerProxy.getInstance(context).setShowAd(true);//设置全局的开关  是否需要展示广告
	}

	public void setAdInterface(AdInterface adInter){
		this.adInterface = adInter;
	}
}
