/*
 * Response whose payload holds three separate lists of the same area entry type: provinces, cities
 * and districts, each reusing AddressInfoEntity.AddressEntity.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class AddressSuperionEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private List<AddressInfoEntity.AddressEntity> provinceList;
        private List<AddressInfoEntity.AddressEntity> cityList;
        private List<AddressInfoEntity.AddressEntity> districtList;

    }
}
