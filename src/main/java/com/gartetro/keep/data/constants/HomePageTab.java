/*
 * Holds string keys for home page tabs: an opaque id for each tab, a readable type for the
 * running, cycling and content kinds, and the query key "tabId".
 */
package com.gartetro.keep.data.constants;

public class HomePageTab {

    public static final String TODAY_TAB_ID = "cGFydENvbnRlbnQ=";
    public static final String TRAINING_FIRST_TAB_ID = "ZnVsbENvbnRlbnQ=";
    public static final String TRAINING_SECOND_TAB_ID = "dHJhaW5pbmdPbmx5";

    public static final String RUNNING_TAB_ID = "cnVubmluZw==";
    public static final String RUNNING_TAB_TYPE = "running";

    public static final String CYCLING_TAB_ID = "Y3ljbGluZw==";
    public static final String CYCLING_TAB_TYPE = "cycling";

    public static final String CONTENT_TAB_TYPE = "content";
    public static final String CONTENT_QUERY_KEY = "tabId";
}
