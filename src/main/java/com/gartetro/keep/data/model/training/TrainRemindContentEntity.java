/*
 * Response whose data is a list of reminders, each with its dates as strings, a remind time string
 * and the reminder text.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TrainRemindContentEntity extends CommonResponse {
    private List<DataEntity> data;

    public static class DataEntity {
        private List<String> dates;
        private String remindTime;
        private String remindText;
    }
}
