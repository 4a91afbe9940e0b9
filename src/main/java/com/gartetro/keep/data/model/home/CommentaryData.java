/*
 * Holds commentary audio cues in three lists: by duration, by distance and by gap. It also holds
 * an ignore list that pairs integer counts with a volume. Lombok @Data supplies accessors, equals
 * and hashCode for each class.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.course.CourseResourceEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommentaryData implements Serializable {
    private List<CommentaryItemData> duration;
    private List<CommentaryItemData> distance;
    private IgnoreListEntity ignoreList;
    private List<CommentaryItemData> commentaryGap;

    /**
     * The nested classes are static, so an item can be built or deserialized without an enclosing
     * CommentaryData instance.
     */
    @Data
    public static class CommentaryItemData implements Serializable {
        private String resource;
        private double pointValue;
        private boolean particular;
        private String audioType;
        private double duration;
        private CourseResourceEntity commentaryResource;
    }

    @Data
    public static class IgnoreListEntity implements Serializable {
        private List<Integer> count;
        private float volume;
    }
}
