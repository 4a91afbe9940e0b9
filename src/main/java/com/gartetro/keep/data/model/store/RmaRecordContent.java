/*
 * After-sale progress record with a long timestamp, description and status, plus detail entries
 * that hold text, a value, a type, images and a code.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

import lombok.Data;

/**
 * 售后进度表的数据
 */
@Data
public class RmaRecordContent {
    /**
     * Kept as a long because timestamps can exceed int range.
     */
    private long ts;
    private String desc;
    private int status;
    private List<DetailContent> detail;

    @Data
    public static class DetailContent {
        private String text;
        private String value;
        private int type;
        private List<String> images;
        private String code;
    }
}
