/*
 * Read-only list entry for a replayable log. Lombok generates a getter for every field, and
 * equals/hashCode that also fold in BaseModel's state through callSuper.
 */
package com.gartetro.keep.data.persistence.model;

import com.gartetro.keep.data.model.BaseModel;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class ReplayListModel extends BaseModel {

    private long startTime;
    private boolean isPreLog;
    private boolean showId;
    private OutdoorTrainType trainType;
    private String info;
    private String logId;

}
