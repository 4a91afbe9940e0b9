/*
 * Holds recipe search results as RecipeEntity items with a scrollId and a totalCount, all at the
 * top level of the CommonResponse rather than inside a nested data object.
 */
package com.gartetro.keep.data.model.training.food;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Equality covers CommonResponse's part plus all three fields, comparing the list through its own
 * equals.
 */
@EqualsAndHashCode(callSuper = true)
public class SearchFoodEntity extends CommonResponse {
    private String scrollId;
    private int totalCount;
    private List<FindFoodContentEntity.RecipeTagsEntity.RecipeEntity> data;

    public String getScrollId() {
        return scrollId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<FindFoodContentEntity.RecipeTagsEntity.RecipeEntity> getData() {
        return data;
    }
}
