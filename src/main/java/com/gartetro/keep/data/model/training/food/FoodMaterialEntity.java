/*
 * Response with a list of food materials and a lastId string. Each material has a float calorie
 * value, id, name, suggestion text and int suggestion order.
 */
package com.gartetro.keep.data.model.training.food;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FoodMaterialEntity extends CommonResponse {
    private List<FoodMaterialEntity.MaterialEntity> data;
    /**
     * lastId belongs to the whole response, not to each material.
     */
    private String lastId;

    @Data
    public static class MaterialEntity {
        private float calorie;
        private String id;
        private String name;
        private String suggestDesc;
        private int suggestOrder;
    }
}
