/*
 * Models a conversation-list response whose data holds DataEntity rows, each summarising one
 * conversation with unread count, last message, peer user, mute and pin state. DataEntity defines
 * identity by its object field and a sort order that puts pinned rows first, newest pin first,
 * then unpinned rows by most recent message, so sorting a list of them yields display order.
 */
package com.gartetro.keep.data.model.notification;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class NotificationConversationEntity extends CommonResponse {

    @Data
    public static class ObjectUser {
        private String _id;
        private String avatar;
        private String username;
        // 已验证图标
        private String verifiedIconResourceId;
        // 改造后的背景已验证图标
        private String verifiedIconResourceIdWithSide;
    }

    @Data
    public static class DataEntity implements Comparable<DataEntity>{

        public static String OBJECT_TYPE_SYSTEM = "system";

        private int unread;

        private long createTime;

        private String lastMsgSummary;

        private long updateTime;

        private String userId;

        private long lastMsgTime;

        private String cid;

        private String group;

        private String objectType;

        private String object;

        private ObjectUser objectUser;

        private boolean muted;

        private long pinTime;

        /**
         * Any pinTime of zero or below counts as unpinned.
         */
        public boolean isPinned() {
            return pinTime > 0;
        }

        /**
         * A negative result sorts this first. Example: this unpinned with pinTime 0 against that
         * pinned at 500 gives 1, so that comes first; two unpinned rows with lastMsgTime 200 and
         * 100 give -1 for the 200 row. Rows with the same object always give 0.
         */
        @Override
        public int compareTo(DataEntity that) {
            // 相同
            if (this.object.equals(that.getObject())) {
                return 0;
            }
            // that置顶
            if (that.isPinned()) {
                // 按置顶时间排序
                if (that.getPinTime() > pinTime) {
                    return 1;
                }
                if (that.getPinTime() == pinTime) {
                    return 0;
                }
                return -1;
            } else {
                // this置顶
                if (this.isPinned()) {
                    return -1;
                } else {
                    if (this.lastMsgTime < that.getLastMsgTime()) {
                        return 1;
                    } else if (this.lastMsgTime == that.getLastMsgTime()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            return this.object.hashCode();
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (!(that instanceof DataEntity)) {
                return false;
            }
            return this.object.equals(((DataEntity) that).getObject());
        }
    }

    private List<DataEntity> data;
}
