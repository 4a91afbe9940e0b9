/*
 * Response whose data lists AlgoConfig entries beside the CommonResponse fields.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class AlgoConfigResponse extends CommonResponse {

    private List<AlgoConfig> data;

}
