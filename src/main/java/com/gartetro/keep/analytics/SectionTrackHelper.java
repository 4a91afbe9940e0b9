/*
 * Sends click events for content sections to AnalyticsAPI. Section fields are put into a new map
 * first, then the caller's page parameters are merged in, so page keys with the same name
 * overwrite the section fields.
 */
package com.gartetro.keep.analytics;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

public class SectionTrackHelper {

    public static final String UNKNOWN = "unknown";

    /**
     * Null reason or section type is sent as "unknown", and the id is always included.
     */
    public static void trackSectionItem(String sectionTitle, String id,
                                        @Nullable String sectionType,
                                        @Nullable String reason,
                                        Map<String, Object> pageParams) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("sectionTitle", sectionTitle);
        params.put("id", id);
        params.put("reason", reason == null ? UNKNOWN : reason);
        params.put("sectionType", sectionType == null ? UNKNOWN : sectionType);
        params.putAll(pageParams);
        AnalyticsAPI.track("section_item_click", params);
    }

    /**
     * The "more" click sends sectionType as given, even when null, and carries no id or reason.
     */
    public static void trackSectionMore(String sectionTitle, @Nullable String sectionType,
                                        Map<String, Object> pageParams) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("sectionTitle", sectionTitle);
        params.put("sectionType", sectionType);
        params.putAll(pageParams);
        AnalyticsAPI.track("section_item_click_more", params);
    }
}
