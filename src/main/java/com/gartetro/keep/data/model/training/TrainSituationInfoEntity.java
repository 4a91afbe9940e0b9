/*
 * Training situation response: a list of records, each a type string with its values.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TrainSituationInfoEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private List<RecordEntity> records;

        /**
         * Values are kept as strings whatever the type, so any numeric use needs parsing first.
         */
        public static class RecordEntity {

            private String type;
            private List<String> values;
        }
    }
}
