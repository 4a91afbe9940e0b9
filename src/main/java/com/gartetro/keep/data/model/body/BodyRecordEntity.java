/*
 * Response model wrapping a list of body record items, each carrying schema, value, date and type
 * as strings.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class BodyRecordEntity extends CommonResponse {

    private BodyRecordData data;

    public static class BodyRecordData {
        /**
         * The list sits one level below the response's data field, under the name datas.
         */
        private List<BodyRecordItemData> datas;
    }

    public static class BodyRecordItemData {

        private String schema;
        private String value;
        private String date;
        private String type;
    }
}
