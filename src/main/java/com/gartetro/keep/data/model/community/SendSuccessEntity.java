/*
 * Response model wrapping one SendSuccessContent. Lombok equality also covers the CommonResponse
 * fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发送成功后返回数据
 *
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class SendSuccessEntity extends CommonResponse {
    private SendSuccessContent data;
}
