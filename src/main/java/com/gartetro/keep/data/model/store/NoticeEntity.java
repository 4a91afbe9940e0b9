/*
 * Notice-list response model: Lombok builds accessors, and its equality also compares the
 * inherited response fields, while data carries the notice entries.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class NoticeEntity extends CommonResponse {
    private List<NoticeData> data;

    /**
     * Lombok gives each notice entry accessors and field-based equality.
     */
    @Data
    public static class NoticeData{
        private String content;
        private String link;
        private int noticeId;
    }
}
