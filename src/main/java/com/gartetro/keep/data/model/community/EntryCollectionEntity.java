/*
 * Response model for a page of collected entries: a lastId plus a list of records, each wrapping a
 * referenced entry and that entry's author. Lombok @Data generates accessors, equals and hashCode
 * at every nesting level, and each class defines canEqual so that equality holds only between
 * instances of the same class.
 */
package com.gartetro.keep.data.model.community;

import android.text.TextUtils;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EntryCollectionEntity extends CommonResponse implements Serializable {

    private String lastId;

    private List<DataEntity> data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof EntryCollectionEntity;
    }

    @Data
    public static class DataEntity implements Serializable {
        private String _id;
        private RefeEntity refe;
        private String type;
        private String created;
        /**
         * Because this field is transient, Java serialization skips it, and Lombok leaves it out
         * of equals and hashCode. On deserialization it comes back false, not true, since field
         * initializers are not rerun for a Serializable class.
         */
        private transient boolean isCollected = true;

        public boolean canEqual(Object other) {
            return other instanceof DataEntity;
        }

        @Data
        public static class RefeEntity implements Serializable {
            private String _id;
            private UserEntity user;
            private String photo;
            private String content;
            private String type;
            private boolean deleted;
            private String title;
            private String video;
            private int videoLength;
            private boolean videoVoice;

            public boolean canEqual(Object other) {
                return other instanceof RefeEntity;
            }

            /**
             * TextUtils.isEmpty treats null and an empty string alike, so both count as having no
             * video.
             */
            public boolean withVideo() {
                return !TextUtils.isEmpty(video);
            }

            @Data
            public static class UserEntity implements Serializable {
                private String _id;
                private String username;
                private String avatar;

                public boolean canEqual(Object other) {
                    return other instanceof UserEntity;
                }
            }
        }
    }
}
