/*
 * Response carrying one mobile string in a nested payload. Because of callSuper = true, equals and
 * hashCode also include the inherited common response fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
public class AddressInitMobileEntity extends CommonResponse {

    private AddressInitMobileData data;

    @EqualsAndHashCode
    @ToString
    @Getter
    public static class AddressInitMobileData {

        private String mobile;
    }
}
