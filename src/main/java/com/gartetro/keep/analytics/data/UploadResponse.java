package com.gartetro.keep.analytics.data;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The log server's answer to an upload of events: the common envelope with nothing added.
 */
public class UploadResponse extends CommonResponse {
}
