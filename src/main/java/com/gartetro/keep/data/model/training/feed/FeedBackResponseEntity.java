/*
 * Wraps the result of a user's feedback in one nested data object. Because callSuper is false,
 * Lombok equality ignores inherited fields, so two responses compare only by data.
 */
package com.gartetro.keep.data.model.training.feed;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户反馈后结果
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FeedBackResponseEntity extends CommonResponse {

    private FeedBackResponseData data;

    @Data
    public static class FeedBackResponseData {
        //提示文字
        private String clickedDesc;
        //课程调整难度结果
        private SuitAdjustLevelData suitFeedback;
        //教练信息
        private AdjustCourseKoachEntity koach;
    }
}
