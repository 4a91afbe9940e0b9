/*
 * Response whose whole data payload is a single boolean.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SeriesCompletedUploadEntity extends CommonResponse {
    private boolean data;
}
