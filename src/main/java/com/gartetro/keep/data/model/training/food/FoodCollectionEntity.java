/*
 * Holds one page of collected recipes as RecipeEntity items in the data of a CommonResponse,
 * together with lastId and a lastPage flag.
 */
package com.gartetro.keep.data.model.training.food;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * callSuper = true adds CommonResponse's equality to the comparison of data, but DataEntity keeps
 * identity equals, so two separate pages with the same items are not equal.
 */
@EqualsAndHashCode(callSuper = true)
public class FoodCollectionEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String lastId;
        private boolean lastPage;
        private List<FindFoodContentEntity.RecipeTagsEntity.RecipeEntity> content;

        public String getLastId() {
            return lastId;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public List<FindFoodContentEntity.RecipeTagsEntity.RecipeEntity> getContent() {
            return content;
        }
    }
}
