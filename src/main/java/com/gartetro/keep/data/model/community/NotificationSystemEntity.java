package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the notification system entity.
 */
public class NotificationSystemEntity extends CommonResponse {
}
