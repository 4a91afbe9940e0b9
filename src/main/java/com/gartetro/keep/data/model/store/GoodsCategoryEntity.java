/*
 * Response holding a list of child categories, each with id, parent id, icon, level and name;
 * Lombok getters cover only the outer data field.
 */
package com.gartetro.keep.data.model.store;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class GoodsCategoryEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private List<ChildCategoryContent> childsCategory;

    }

    public static class ChildCategoryContent implements Serializable {

        private String id;
        private String parentCatId;
        private String iconUrl;
        /**
         * Level is kept as a string, not a number.
         */
        private String level;
        private String name;
        /**
         * Gson honours this only when built with excludeFieldsWithoutExposeAnnotation, which keeps
         * status out of both reading and writing; otherwise the annotation has no effect.
         */
        @Expose(serialize = false, deserialize = false)
        private String status;
    }
}
