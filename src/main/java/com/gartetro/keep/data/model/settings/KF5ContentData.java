/*
 * Lombok data holders for a nested request: a title, a comment with content and upload strings, a
 * requester's email and name, and name/value custom fields.
 */
package com.gartetro.keep.data.model.settings;

import java.util.List;

import lombok.Data;

@Data
public class KF5ContentData {
    private RequestEntity request;

    @Data
    public static class RequestEntity {
        private String title;
        private CommentEntity comment;
        private RequesterEntity requester;
        /**
         * The underscore stays in the name, so the generated accessors are getCustom_fields and
         * setCustom_fields.
         */
        private List<CustomFieldsEntity> custom_fields;

        @Data
        public static class CommentEntity {
            private String content;
            private List<String> uploads;
        }

        @Data
        public static class RequesterEntity {
            private String email;
            private String name;
        }

        @Data
        public static class CustomFieldsEntity {
            private String name;
            private String value;
        }
    }
}
