/*
 * Response carrying a page of post entries in data and a lastId; Lombok supplies accessors, equals
 * and hashCode, with equals also calling the superclass equals.
 */
package com.gartetro.keep.data.model.timeline;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class Timeline extends CommonResponse {

    private List<PostEntry> data;

    private String lastId;

    /**
     * Lombok's equals calls this on the other object, so only Timeline instances can equal a
     * Timeline.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof Timeline;
    }
}
