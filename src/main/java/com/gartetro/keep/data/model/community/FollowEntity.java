/*
 * Response model that carries a FollowContent payload in data, on top of the inherited
 * CommonResponse fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowEntity extends CommonResponse {

    private FollowContent data;
}
