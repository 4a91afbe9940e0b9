/*
 * Response wrapper whose payload is a single AddressInfoEntity.AddressEntity, not a list.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class AddressAreaEntity extends CommonResponse {

    private AddressInfoEntity.AddressEntity data;
}
