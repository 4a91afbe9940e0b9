/*
 * Returns the display density scale factor from the context's resource DisplayMetrics.
 */
package com.gartetro.androidtv.utils.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

	/**
	 * 获取手机参数的工具类
	 *
	 */

	public static float getScale(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return (dm.density);
	}
}
