/*
 * Models the data needed to set up a diet plan: banner, titles, prompt, description page URLs,
 * first-time flag, break threshold, completed-cycle count and the dates on offer.
 */
package com.gartetro.keep.data.model.glutton.dietplan;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonDietPlanBasicInfoForCreateEntity extends CommonResponse {

    private DataEntity data;


    public static class DataEntity {
        private List<String> descriptionPageUrl;

        private String banner;
        private String title;
        private String subtitle;
        private String promptMessage;
        private boolean isFirst;
        private int breakPlanThreshold;
        private int completedCycle;
        private List<AvailableDateEntity> availableDate;
    }

    public static class AvailableDateEntity{
        private String dateText;
        private String weekText;
        /**
         * actualTime is a long held beside the ready-made dateText and weekText strings, so this
         * class does no date formatting.
         */
        private long actualTime;
    }
}
