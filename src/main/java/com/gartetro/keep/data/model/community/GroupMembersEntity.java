package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the group members entity.
 */
public class GroupMembersEntity extends CommonResponse {
}
