package com.gartetro.keep.common.utils;

import app.util4.DelayUtils;

/**
 * The older generation's name for the main-thread helpers of app.util4.DelayUtils.
 */
public class ThreadUtils extends DelayUtils {
}
