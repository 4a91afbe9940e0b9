/*
 * Request body holding a single boolean live flag.
 */
package com.gartetro.keep.data.model.training.room;

import lombok.Data;

@Data
public class JoinTrainingRoomBody {
    private boolean live;
}
