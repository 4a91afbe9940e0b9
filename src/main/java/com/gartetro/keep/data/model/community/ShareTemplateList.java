package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the share template list.
 */
public class ShareTemplateList extends CommonResponse {
}
