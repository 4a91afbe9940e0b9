/*
 * Training effect section: a title, a schema link and timeline entries, each with text content,
 * images or video, an author and a user.
 */
package com.gartetro.keep.data.model.training;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.settings.UserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 训练效果
 */

public class TrainingEffectEntity {

    private String title;
    private String schema;

    private List<TimelineEntity> timelines;

    public static class TimelineEntity {

        /**
         * Gson maps the JSON key _id to this field, and to Author's id in the same way, so the
         * JSON spelling differs from the field name.
         */
        @SerializedName("_id")
        private String id;
        private String subTitle;
        private String type;
        private String content;
        private String contentTypeStr;
        private String schema;
        private String video;
        /**
         * Video length is a long and finish count an int, so both parse from plain JSON numbers.
         */
        private long videoLength;
        private int finishCount;
        private Author author;
        private List<String> images;
        private UserEntity user;

        public static class Author implements Serializable {
            private String username;
            private String avatar;
            @SerializedName("_id")
            private String id;
        }
    }
}
