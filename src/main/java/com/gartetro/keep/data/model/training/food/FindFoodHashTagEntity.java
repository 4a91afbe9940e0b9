/*
 * Titled, typed topic section holding an empty flag and a list of entries. Each entry carries an
 * id, title, picture, description and item schema string.
 */
package com.gartetro.keep.data.model.training.food;

import java.util.List;

import lombok.Data;

@Data
public class FindFoodHashTagEntity {
    private List<FindFoodHashTagEntity.DataEntity> data;
    private boolean empty;
    private String title;
    private String type;

    @Data
    public static class DataEntity {
        private String description;
        private String id;
        private String itemSchema;
        private String picture;
        private String title;
    }
}
