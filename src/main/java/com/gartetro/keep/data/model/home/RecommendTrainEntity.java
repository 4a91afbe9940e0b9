/*
 * Response model for recommended training: a payload with a list of slim course entries and an
 * outdoor recommendation made of an icon and content text.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.course.SlimCourseData;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 推荐训练接口返回实体
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class RecommendTrainEntity extends CommonResponse {
    /**
     * Only getters are generated, so callers can read but not replace this payload.
     */
    private RecommendTrainData data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class RecommendTrainData {
        private List<SlimCourseData> plans;
        private OutdoorRecommend outdoorRecommend;

        public static class OutdoorRecommend {
            private String icon;
            private String content;
        }
    }
}
