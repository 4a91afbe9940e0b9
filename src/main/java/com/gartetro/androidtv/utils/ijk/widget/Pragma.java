/*
 * Holds one public compile-time flag, ENABLE_VERBOSE, set to true.
 */
package com.gartetro.androidtv.utils.ijk.widget;

public class Pragma {
    public static final boolean ENABLE_VERBOSE = true;
}
