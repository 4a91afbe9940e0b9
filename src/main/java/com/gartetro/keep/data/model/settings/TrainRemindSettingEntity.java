/*
 * Training reminder settings response: the inherited common response fields plus a payload of
 * reminder days, a time string, and separate remind and show flags for each kind.
 */
package com.gartetro.keep.data.model.settings;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TrainRemindSettingEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private List<String> remindDays;
        private String remindTime;

        private boolean remindSchedule;
        private boolean remindSuit;
        private boolean remindBootcamp;

        private boolean showSchedule;
        private boolean showSuit;
        private boolean showBootcamp;
    }
}
