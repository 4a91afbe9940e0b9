/*
 * Store search response holding a now value, a scroll id and a list of product entries; equality
 * also covers the inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.search;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SearchStoreEntity extends CommonResponse {
    /**
     * Kept as an unparsed String, not a date type.
     */
    private String now;
    private String scrollId;
    private List<SearchStoreData> data;

    /**
     * Every field of an entry is a String, including pid.
     */
    @lombok.Data
    public static class SearchStoreData {
        private String pid;
        private String pname;
        private String redirectUrl;
        private String adMsg;
        private String picUrl;
        private String remark;
    }
}
