/*
 * Search response that carries, besides the inherited CommonResponse fields, a string-keyed map of
 * result lists and an array of tabs.
 */
package com.gartetro.keep.data.model.search;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.Map;

import lombok.EqualsAndHashCode;

@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class SearchAllResult extends CommonResponse {

    private Data data;

    @lombok.Data
    public static class Data {

        /**
         * Each value reuses the SearchResultList.Data shape.
         */
        private Map<String, SearchResultList.Data> result;
        private SearchTabList.Tab[] index;
    }
}
