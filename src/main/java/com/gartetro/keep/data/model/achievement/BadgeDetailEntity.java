/*
 * Response listing one badge type's BadgeItem entries, with achieved and total counts carried as
 * strings.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class BadgeDetailEntity extends CommonResponse {

    private DataBean data;

    public static class DataBean {

        private String achievedCount;
        private String totalCount;
        private String typeName;
        private String badgeType;
        private List<BadgeItem> badges;
    }
}
