/*
 * Response model for a follow timeline: data holds the timeline posts, a list of recommended users
 * and an int recommendPos. The outer class gets Lombok accessors, while DataEntity exposes only
 * getters.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowTimelineEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private List<PostEntry> timeline;

        private List<CommunityRecommendContent> recommendUsers;

        /**
         * Primitive int, so it reads as 0 if it is never assigned.
         */
        private int recommendPos;

        public int getRecommendPos() {
            return recommendPos;
        }

        public List<PostEntry> getTimeline() {
            return timeline;
        }

        public List<CommunityRecommendContent> getRecommendUsers() {
            return recommendUsers;
        }
    }
}
