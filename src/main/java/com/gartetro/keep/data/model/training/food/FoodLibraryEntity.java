/*
 * Response listing food categories, each holding its material types with icon, id, name and an int
 * state. Equality includes inherited fields.
 */
package com.gartetro.keep.data.model.training.food;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ClassName: 食材大全
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FoodLibraryEntity extends CommonResponse {
    private List<FoodCategory> data;

    /**
     * Because this getter is written by hand, Lombok does not generate its own getData. It still
     * generates setData, equals, hashCode and toString.
     */
    public List<FoodCategory> getData() {
        return data;
    }

    @Data
    public static class FoodCategory {
        private String category;
        private List<FoodMaterialType> materialTypes;

        @Data
        public static class FoodMaterialType {
            private String icon;
            private String id;
            private String name;
            private int state;
        }
    }
}
