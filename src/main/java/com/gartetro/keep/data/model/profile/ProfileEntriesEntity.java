/*
 * Models a profile-entries response: a CommonResponse plus one data block. That block holds
 * date-grouped diary entries, hot entries with a separate count, articles, photos and a lastId.
 * Every nested type is static, exposes only getters and declares no setters or constructors. Any
 * field not filled stays null for lists and strings, or 0 for the int, and the getters return it
 * as is.
 */
package com.gartetro.keep.data.model.profile;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import java.util.List;

public class ProfileEntriesEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {


        /**
         * Kept apart from the hotEntries list, and nothing here ties the two together, so it need
         * not equal hotEntries.size().
         */
        private int hotEntryCount;
        /**
         * Uses the same date-grouped DiaryEntries type as ProfileDiaryEntity's data.
         */
        private List<DiaryEntries> entries;
        /**
         * hotEntries and photos share the TimelinePhotoDataBean element type, so the same item
         * code can read either list.
         */
        private List<TimelinePhotoDataBean> hotEntries;
        private List<ArticlesEntity> articles;
        private List<TimelinePhotoDataBean> photos;

        /**
         * The getters return the stored list or string itself, so a caller that changes a returned
         * list changes this object.
         */
        private String lastId;


        public int getHotEntryCount() {
            return hotEntryCount;
        }

        public List<DiaryEntries> getEntries() {
            return entries;
        }

        public List<TimelinePhotoDataBean> getHotEntries() {
            return hotEntries;
        }

        public List<ArticlesEntity> getArticles() {
            return articles;
        }

        public List<TimelinePhotoDataBean> getPhotos() {
            return photos;
        }

        public String getLastId() {
            return lastId;
        }

        /**
         * One article item, with its editor and the embedded PostEntry; created and publishTime
         * stay raw strings and are not parsed here.
         */
        public static class ArticlesEntity {

            private String _id;
            private String created;
            private String type;
            private EditorEntity editor;
            private String publishTime;
            private PostEntry entry;

            public String getPublishTime() {
                return publishTime;
            }

            public PostEntry getEntry() {
                return entry;
            }

            public EditorEntity getEditor() {
                return editor;
            }

            public String getCreated() {
                return created;
            }

            public String get_id() {
                return _id;
            }

            public String getType() {
                return type;
            }

            /**
             * Minimal author record: gender, id, avatar and username, all as strings.
             */
            public static class EditorEntity {

                private String gender;
                private String _id;
                private String avatar;
                private String username;

                public String getGender() {
                    return gender;
                }

                public String get_id() {
                    return _id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getUsername() {
                    return username;
                }
            }

        }
    }

}
