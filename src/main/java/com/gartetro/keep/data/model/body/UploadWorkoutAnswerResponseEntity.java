/*
 * Response model whose only payload is a record id, reached through data, then record, then id.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * Physical test record entity.
 */

public class UploadWorkoutAnswerResponseEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private RecordEntity record;

        public static class RecordEntity {

            private String id;
        }
    }
}
