/*
 * Carries a list of DataSingleSumContent items and a lastPage flag, nested in DataEntity, as the
 * data of a CommonResponse.
 */
package com.gartetro.keep.data.model.training.data;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DataCountEntity extends CommonResponse implements Serializable {
    private DataEntity data;

    /**
     * Lombok does not generate its own getData or setData here, because these hand-written ones
     * already exist.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @lombok.Data
    public static class DataEntity implements Serializable {
        private boolean lastPage;
        private List<DataSingleSumContent> data;
    }
}
