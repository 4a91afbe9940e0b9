/*
 * Response for a single point's detail: the point itself, users who punched in there with a count,
 * timeline posts, a last id, a punch description and a comment count. Lombok generates getters,
 * equals, hashCode and toString for all three classes.
 */
package com.gartetro.keep.data.model.outdoor.heatmap;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * callSuper = true makes equality and hashing also depend on CommonResponse's own equals and
 * hashCode.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class ItemPoiDetailEntity extends CommonResponse {

    private ItemPoiDetailData data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class ItemPoiDetailData {
        private HeatAreaEntity.HotPoint poi;
        private List<User> punchUsers;
        private int punchCount;
        private List<PostEntry> timeline;
        private String lastId;
        private String punchDesc;
        private int commentCount;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class User {
        private String id;
        private String avatar;
        private String gender;
        private String userName;
    }

}
