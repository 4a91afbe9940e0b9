/*
 * Response wrapper whose data lists RouteAvatar entries, each holding a user, an end time, a
 * completed count and a relation value. Without callSuper, Lombok's equals and hashCode here look
 * only at the data field and ignore CommonResponse's fields.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;

@Data
public class KelotonRouteAvatarsResponse extends CommonResponse {

    private RouteAvatarsData data;

    @Override
    public boolean canEqual(Object o) {
        return o instanceof KelotonRouteAvatarsResponse;
    }

    /**
     * This is an inner, non-static class, so every instance belongs to an enclosing
     * KelotonRouteAvatarsResponse, and creating one needs that outer instance.
     */
    @Data
    public class RouteAvatarsData {
        private List<RouteAvatar> users;

        public boolean canEqual(Object o) {
            return o instanceof RouteAvatarsData;
        }
    }

    /**
     * Also a non-static inner class, with the same need for an enclosing instance.
     */
    @Data
    public class RouteAvatar {
        private KelotonRouteResponse.User user;
        private long endTime;
        private int completedCount;
        private int relation;

        public boolean canEqual(Object o) {
            return o instanceof RouteAvatar;
        }
    }
}
