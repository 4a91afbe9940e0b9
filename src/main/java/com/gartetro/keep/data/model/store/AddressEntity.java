/*
 * Response wrapper carrying one OrderAddressContent. It is distinct from the nested
 * AddressInfoEntity.AddressEntity.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class AddressEntity extends CommonResponse {

    private OrderAddressContent data;
}
