/*
 * Response model carrying a list of KibraAccount entries; with callSuper, equality includes the
 * inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.kibra;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class KibraScaleAccountsResponse extends CommonResponse {
    private List<KibraAccount> data;
}
