/*
 * Exercise search response holding a scroll id and a list of exercise hits; Lombok generates the
 * accessors, and equality also compares the inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.search;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SearchExerciseEntity extends CommonResponse {

    private String scrollId;
    private List<SearchExerciseData> data;

    @lombok.Data
    public static class SearchExerciseData {
        private String id;
        private String name;
        private String url;
        /**
         * Primitive int, so it defaults to 0 and can never be null.
         */
        private int difficulty;
    }

}
