package com.gartetro.keep.common.utils;

/**
 * The older generation's name for the collection checks of app.util4.CollectionUtils.
 */
public class CollectionUtils extends app.util4.CollectionUtils {
}
