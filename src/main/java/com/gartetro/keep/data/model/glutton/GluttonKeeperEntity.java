/*
 * Response for product reviews: a total comment count and a list of review entries reusing the
 * store timeline type.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.store.GoodsTimeLineEntity;

import java.util.List;

public class GluttonKeeperEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        /**
         * A separate total, which can exceed the number of entries in itemReviewDTOS.
         */
        private int commentCount;
        private List<GoodsTimeLineEntity.GoodsTimeLineData> itemReviewDTOS;
    }

}
