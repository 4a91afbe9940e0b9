/*
 * Response model for recommended training, with a list of plans nested under data; equals and
 * hashCode ignore CommonResponse fields because callSuper is false.
 */
package com.gartetro.keep.data.model.course;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@SuppressWarnings("unused")
@Data
@EqualsAndHashCode(callSuper = false)
public class RecommendTrainEntity extends CommonResponse {

    private RecommendTrainData data;

    @Data
    public static class RecommendTrainData {
        private List<CourseDataWithStringList> plans;
    }
}
