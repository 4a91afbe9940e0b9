/*
 * One category icon entry, with tag, name, icon and URL, listed in FindEntity's icons.
 */
package com.gartetro.keep.data.model.find;

public class FindCategoryBean {

    private String tag;
    private String name;
    private String icon;
    private String url;
}
