/*
 * Carries a page of group timeline posts with a lastId cursor. Each post is a PostEntry that also
 * carries a group state value and a pin time.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GroupTimelineEntity extends CommonResponse{

    private String lastId;
    private List<GroupTimelineContent> data;

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class GroupTimelineContent extends PostEntry {
        private int groupStateValue;
        private String pinTime;
    }
}
