/*
 * Pairs a stored activity record with its UI view model for tracking. Both are kept as passed,
 * without copies.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.OutdoorRecordForUI;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

/**
 * 用于track上报的event
 *
 */

public class OutdoorTrainTrackEvent {

    /**
     * Both fields are package-private rather than private, so code in this package can reassign
     * them after construction.
     */
    OutdoorActivity record;
    OutdoorRecordForUI outdoorRecordForUI;

    public OutdoorActivity getRecord() {
        return record;
    }

    public OutdoorRecordForUI getOutdoorRecordForUI() {
        return outdoorRecordForUI;
    }

    public OutdoorTrainTrackEvent(OutdoorActivity record, OutdoorRecordForUI outdoorRecordForUI) {
        this.record = record;
        this.outdoorRecordForUI = outdoorRecordForUI;
    }
}
