/*
 * Response wrapper whose data holds a list of Buddy entries. Each entry has a user, phases, a
 * duration, an end time, a leader flag and a running log id. Lombok generates the accessors and
 * equality, and callSuper folds CommonResponse's fields into the outer equals and hashCode.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KelotonRouteBuddiesResponse extends CommonResponse {

    private BuddiesData data;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof KelotonRouteBuddiesResponse;
    }

    @Data
    public static class BuddiesData {
        private List<Buddy> buddies;

        public boolean canEqual(Object o) {
            return o instanceof BuddiesData;
        }
    }

    /**
     * Unlike BuddiesData, this class is Serializable; writing an instance also writes its user and
     * phases, which must be serializable too.
     */
    @Data
    public static class Buddy implements Serializable {
        private KelotonRouteResponse.User user;
        private List<PhaseModel> phases;
        private long duration;
        private long endTime;
        /**
         * For a boolean field named isLeader, Lombok generates the getter isLeader() and the
         * setter setLeader(), not isIsLeader().
         */
        private boolean isLeader;
        private String runningLogId;

        public boolean canEqual(Object o) {
            return o instanceof Buddy;
        }
    }
}
