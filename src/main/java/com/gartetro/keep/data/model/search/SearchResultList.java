/*
 * Search response whose data carries the matched SearchEntity list, a totalCount and a scrollId,
 * with Lombok getters, equals, hashCode and toString on both levels.
 */
package com.gartetro.keep.data.model.search;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 搜索结果实体类
 */

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class SearchResultList extends CommonResponse {
    private Data data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Data {
        private List<SearchEntity> entites;
        private int totalCount;
        private String scrollId;
    }
}
