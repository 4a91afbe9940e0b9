/*
 * CommonResponse wrapper whose data is a PhoneLoginContent; Lombok generates accessors and counts
 * superclass fields in equality.
 */
package com.gartetro.keep.data.model.welcome;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 手机号登录
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PhoneLoginEntity extends CommonResponse {

    private PhoneLoginContent data;
}
