package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the group role entity.
 */
public class GroupRoleEntity extends CommonResponse {
}
