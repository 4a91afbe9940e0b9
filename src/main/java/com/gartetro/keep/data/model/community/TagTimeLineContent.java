/*
 * A page of posts for a tag timeline with a scrollId; because the class is Serializable,
 * serializing it needs every PostEntry to be serializable.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.io.Serializable;
import java.util.List;

public class TagTimeLineContent implements Serializable {
    private String scrollId;
    private List<PostEntry> results;

    public String getScrollId() {
        return scrollId;
    }

    public List<PostEntry> getResults() {
        return results;
    }
}
