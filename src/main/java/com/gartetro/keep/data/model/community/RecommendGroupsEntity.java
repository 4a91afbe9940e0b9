/*
 * Models recommended groups arranged under labels, together with a permission block. The response
 * holds one DataEntity. Its permission gives an enable flag, a group member limit and a message,
 * and its list pairs each label with that label's groups. Every class here declares only getters,
 * so values can't be changed through them.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class RecommendGroupsEntity extends CommonResponse {

    public DataEntity getData() {
        return data;
    }

    private DataEntity data;

    public static class DataEntity {
        public PermissionEntity getPermission() {
            return permission;
        }

        public List<ListEntity> getList() {
            return list;
        }

        private PermissionEntity permission;
        private List<ListEntity> list;

        /**
         * Unlike its siblings, this class is not static, so each instance is tied to an enclosing
         * DataEntity.
         */
        public class PermissionEntity {
            private boolean enable;
            private int groupMemberLimit;
            private String message;

            public boolean isEnable() {
                return enable;
            }

            public int getGroupMemberLimit() {
                return groupMemberLimit;
            }

            public String getMessage() {
                return message;
            }
        }

        /**
         * Groups reuse the GroupListEntity group type, the same one RecommendGroupListEntity
         * pages.
         */
        public static class ListEntity {

            public LabelEntity getLabel() {
                return label;
            }

            public List<GroupListEntity.DataEntity.GroupEntity> getGroups() {
                return groups;
            }

            private LabelEntity label;
            private List<GroupListEntity.DataEntity.GroupEntity> groups;

            /**
             * Label metadata; order is a long, unlike the int id and state.
             */
            public static class LabelEntity {

                public int getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }

                public int getState() {
                    return state;
                }

                public String getType() {
                    return type;
                }

                public long getOrder() {
                    return order;
                }

                private int id;
                private String content;
                private int state;
                private String type;
                private long order;

            }
        }
    }
}
