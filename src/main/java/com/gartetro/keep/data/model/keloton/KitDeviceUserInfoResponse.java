/*
 * Wraps a KitDeviceUserInfo in a public data field; equals and hashCode combine it with the
 * CommonResponse fields.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class KitDeviceUserInfoResponse extends CommonResponse {

    public KitDeviceUserInfo data;
}
