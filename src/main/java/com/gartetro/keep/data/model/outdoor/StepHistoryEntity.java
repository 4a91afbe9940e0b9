/*
 * Response model for step history. It holds the page's records of date and step count, the maximum
 * step count, a last timestamp and a flag for the last page.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StepHistoryEntity extends CommonResponse {
    private StepHistoryData data;

    /**
     * Not static, so each instance belongs to an enclosing StepHistoryEntity.
     */
    @Data
    public class StepHistoryData {
        private int maxSteps;
        private List<StepHistoryDetail> records;
        private long lastTimestamp;
        private boolean lastPage;
    }

    @Data
    public static class StepHistoryDetail {
        private String date;
        private int steps;
    }
}
