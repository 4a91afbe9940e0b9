package com.gartetro.keep.data.model.settings;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the setting entity.
 */
public class SettingEntity extends CommonResponse {
}
