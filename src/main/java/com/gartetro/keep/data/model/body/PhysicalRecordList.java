/*
 * Response model listing physical records, each with a date stored as a long, an id, a user and an
 * integer score.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.BaseModel;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class PhysicalRecordList extends CommonResponse implements Serializable {
    private List<DataEntity> data;

    public static class DataEntity extends BaseModel {
        private long date;
        private String id;
        private String user;
        private int score;
    }
}
