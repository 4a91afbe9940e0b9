/*
 * Response model whose payload is a list of KibraAccount entries; equality also compares the
 * fields inherited from CommonResponse.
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
public class KibraQuerySubAccountListResponse extends CommonResponse {
    private List<KibraAccount> data;
}
