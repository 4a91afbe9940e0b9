/*
 * Fan search response holding a total count, a scroll id and a list of SearchFanData items
 * alongside the inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.search;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.community.SearchFanData;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SearchFanEntity extends CommonResponse {
    /**
     * Primitive, so it defaults to 0 rather than null.
     */
    private int totalCount;
    private String scrollId;
    private List<SearchFanData> data;
}
