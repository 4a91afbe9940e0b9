/*
 * Response whose data says whether a bubble should be shown, with the bubble text and an attribute
 * string.
 */
package com.gartetro.keep.data.model.suit;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SuitBubbleInfoEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private boolean needShowBubble;
        private String bubbleText;
        private String attribute;
    }
}
