/*
 * Holds a list of id-and-name category entries alongside the fields inherited from the common
 * response.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsComboCategoryEntity extends CommonResponse {


    private List<GoodsComboCategoryData> data;

    @Data
    public static class GoodsComboCategoryData implements Serializable {

        private String id;
        private String name;
    }

}
