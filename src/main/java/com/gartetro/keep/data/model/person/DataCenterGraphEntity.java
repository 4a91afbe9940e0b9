/*
 * Response envelope carrying one page of StatsDetailContent entries, together with a lastPage flag
 * that tells whether more pages follow.
 */
package com.gartetro.keep.data.model.person;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class DataCenterGraphEntity extends CommonResponse {

    private DataCenterGraphContent data;

    public static class DataCenterGraphContent {

        private boolean lastPage;
        private List<StatsDetailContent> stats;
    }
}
