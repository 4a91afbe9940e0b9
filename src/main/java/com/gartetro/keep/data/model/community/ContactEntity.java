package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the contact entity.
 */
public class ContactEntity extends CommonResponse {
}
