/*
 * Response carrying an AfterSaleSelectDataEntity payload. Lombok supplies the getters and
 * toString, and its equals and hashCode include the superclass fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
public class AfterSaleSelectEntity extends CommonResponse {

    private AfterSaleSelectDataEntity data;
}
