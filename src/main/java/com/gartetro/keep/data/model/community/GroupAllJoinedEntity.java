/*
 * Response model holding a list of groups in data, each DataEntity carrying its _id and id, name,
 * avatar, type, created string and a checked flag.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GroupAllJoinedEntity extends CommonResponse {

    private List<DataEntity> data;


    @Data
    public static class DataEntity {

        private String _id;
        private String groupName;
        private String avatar;
        private String groupType;
        private String created;
        /**
         * Kept separate from _id; nothing here copies one into the other, so each must be filled
         * on its own.
         */
        private String id;
        /**
         * Defaults to false and changes only through setChecked, since no other code in this class
         * touches it.
         */
        private boolean checked;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
