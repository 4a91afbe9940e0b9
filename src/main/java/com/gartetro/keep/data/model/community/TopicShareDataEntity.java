/*
 * Response carrying topic share fields such as title, content, photo, picUrl and topicUrl, with
 * Lombok accessors and a custom content getter.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TopicShareDataEntity extends CommonResponse {

    private TopicShareData data;

    @Data
    public static class TopicShareData {
        private String title;
        private String content;
        private String photo;
        private String name;
        private String desc;
        private String picUrl;
        private String topicUrl;

        /**
         * Turns every carriage return into a newline and writes the result back into content, so
         * the field itself changes; for example "a\r\nb" becomes "a\n\nb".
         */
        public String getContent() {
            if(content != null && content.contains("\r")) {
                content = content.replace("\r","\n");
            }
            return content;
        }
    }
}
