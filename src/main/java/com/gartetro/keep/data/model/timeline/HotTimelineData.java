/*
 * Response whose data holds hot post entries, hot video entries and a last id; Lombok generates
 * accessors, equals and hashCode, with equals also calling the superclass equals.
 */
package com.gartetro.keep.data.model.timeline;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class HotTimelineData extends CommonResponse {

    private HotTimelineEntry data;

    /**
     * Lombok's generated equals asks the other object canEqual, so only HotTimelineData instances
     * can compare equal; HotTimelineEntry declares no equals, so data compares by reference.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof HotTimelineData;
    }

    @Getter
    public static class HotTimelineEntry {

        private List<PostEntry> entries;

        private List<PostEntry> hotVideo;

        private String lastId;
    }
}
