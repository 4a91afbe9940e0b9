/*
 * Response wrapper whose payload is a single persisted OutdoorActivity record.
 */
package com.gartetro.keep.data.model.outdoor.network;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.persistence.model.OutdoorActivity;

public class OutdoorLog extends CommonResponse {
    private OutdoorActivity data;
}
