/*
 * Response that carries a list of fan search entries and a scrollId, with equality including
 * inherited response fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SearchUserEntity extends CommonResponse {
    private String scrollId;
    private List<SearchFanData> data;
}
