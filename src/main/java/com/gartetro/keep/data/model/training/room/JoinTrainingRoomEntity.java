/*
 * Response with a session id, a heartbeat flag and an int heartbeat interval. callSuper is false
 * on the inner class, and it is true on the outer one.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class JoinTrainingRoomEntity extends CommonResponse {

    private DataEntity data;

    @Data
    @EqualsAndHashCode(callSuper = false)
    public class DataEntity {
        private String sessionId;
        private boolean heartbeat;
        private int heartbeatInterval;
    }
}
