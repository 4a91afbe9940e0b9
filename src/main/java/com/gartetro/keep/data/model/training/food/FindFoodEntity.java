/*
 * Response holding one page of food discovery content, a lastPage flag and two topic sections.
 * Equality includes the inherited fields because callSuper is true.
 */
package com.gartetro.keep.data.model.training.food;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FindFoodEntity extends CommonResponse {

    private FindFoodEntity.DataEntity data;

    @Data
    public static class DataEntity {
        private FindFoodContentEntity content;
        private boolean lastPage;
        /**
         * Both topic sections share the FindFoodHashTagEntity shape and differ only in which field
         * holds them.
         */
        private FindFoodHashTagEntity customTopicSection;
        private FindFoodHashTagEntity dietTopicSection;
    }


}
