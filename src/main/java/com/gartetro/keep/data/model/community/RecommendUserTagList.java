/*
 * Response listing recommended user tags, each with an _id and a name, nested under data.tags.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecommendUserTagList extends CommonResponse{

    private DataBean data;

    @Data
    public static class DataBean {
        private List<Tag> tags;
    }

    @Data
    public static class Tag {
        /**
         * Lombok generates get_id and set_id for this field.
         */
        private String _id;
        private String name;

    }

}
