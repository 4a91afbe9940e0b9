/*
 * Request parameters for binding a phone, carrying only the mobile number.
 */
package com.gartetro.keep.data.model.refactor.suit;

/**
 * 绑定手机请求参数
 */

public class SuitBindPhoneParams {
    private String mobile;
}
