/*
 * Models a message-detail response: data carries a prompt, a redirect schema and a list of
 * MessageData items. Each MessageData describes one message with its sender, text or image
 * content, tracking properties, and a client-side send status and UI type. The two nested enums
 * hold those client-side states, which start as SUCCESS and NORMAL on every new MessageData.
 */
package com.gartetro.keep.data.model.notification;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
public class MessageDetailEntity extends CommonResponse {

    private DataEntity data;

    @Data
    public static class DataEntity {
        /**
         * 系统消息的标题、消息提示
         */
        private String prompt;

        /**
         * 系统消息的跳转信息
         */
        private String schema;

        /**
         * 消息列表
         */
        private List<MessageData> messageList;
    }

    /**
     * Only getters and toString are generated, so outside code can read these fields but gets no
     * Lombok setters to change them.
     */
    @ToString
    @Getter
    public static class MessageData {

        private String summary;

        private String redirect;

        private String image; // chat image

        private String subtype; // 消息子类型

        private long created;

        private String _id; // msgId

        private OriginatorEntity originator; // sender

        private String text; //文本类型

        private String type; //消息类型

        private String clientState; // 警告信息

        private MessageStatus messageStatus = MessageStatus.SUCCESS; // 发送状态

        private MessageUIType messageUIType = MessageUIType.NORMAL; // UI类型

        private TrackProps trackProps;

        private String promptSchema;

        /**
         * Field names are snake_case and Lombok keeps them as written, giving getters such as
         * getAccount_name() and isAnti_multi().
         */
        @Getter
        @ToString
        public static class TrackProps {

            private String account_name;

            private String message_id;

            private String message_type;

            private String subtype;

            private boolean anti_multi;

        }

        @Data
        public static class OriginatorEntity {

            private long created;

            private String _id;

            private String avatar;
            private String username;

        }
    }

    public enum MessageUIType {
        NORMAL,
        TIME,
        PROMPT,
        UNKNOWN
    }

    public enum MessageStatus {
        SUCCESS,
        FAIL,
        LOADING
    }
}
