/*
 * Response whose payload wraps a list of OrderAddressContent. Outer equality includes the
 * CommonResponse state through callSuper, while the nested class compares only its list.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
public class AddressListEntity extends CommonResponse {

    private AddressListData data;

    @EqualsAndHashCode
    @ToString
    @Getter
    public static class AddressListData {

        private List<OrderAddressContent> address;
    }
}
