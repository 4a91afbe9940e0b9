/*
 * Wraps the UI record for the summary page.
 */
package com.gartetro.keep.data.event.outdoor;

import com.gartetro.keep.data.model.outdoor.OutdoorRecordForUI;

/**
 * summaryPage的event
 *
 */

public class SummaryPageLocationEvent {

    /**
     * Package-private with no setter, so only code in this package can replace the record after
     * construction.
     */
    OutdoorRecordForUI outdoorRecordForUI;

    public OutdoorRecordForUI getOutdoorRecordForUI() {
        return outdoorRecordForUI;
    }

    public SummaryPageLocationEvent(OutdoorRecordForUI outdoorRecordForUI) {
        this.outdoorRecordForUI = outdoorRecordForUI;
    }
}
