/*
 * Response wrapper whose data holds the list of plans the user has joined. Each entry carries a
 * plan id and the id of its current workout, both read-only Strings. No equals or hashCode is
 * defined, so comparison is by identity.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class JoinedPlanIdEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<PlanListEntity> planList;

        public List<PlanListEntity> getPlanList() {
            return planList;
        }

        public static class PlanListEntity{
            private String planId;

            public String getPlanId() {
                return planId;
            }

            public String getCurrentWorkoutId() {
                return currentWorkoutId;
            }

            private String currentWorkoutId;
        }
    }
}
