/*
 * Keeps a fixed list of seven supported entry type names, filled once by the static initializer,
 * and reports whether a type is in it.
 */
package com.gartetro.keep.data.model.timeline;

import java.util.ArrayList;

public class TimelineCheckHelper {
    /**
     * 支持的类型
     */
    private static final ArrayList<String> ENTRY_TYPE;

    static {
        ENTRY_TYPE = new ArrayList<>();
        ENTRY_TYPE.add("normal");
        ENTRY_TYPE.add("direct");
        ENTRY_TYPE.add("article");
        ENTRY_TYPE.add("run");
        ENTRY_TYPE.add("groupEntry");
        ENTRY_TYPE.add("share");
        ENTRY_TYPE.add("cycling");
    }

    /**
     * Matches exactly and case-sensitively; null gives false because the list holds no null.
     */
    public static boolean isSupportEntry(String type) {
        return ENTRY_TYPE.contains(type);
    }
}
