/*
 * Response wrapper that adds the home statistics payload to CommonResponse.
 */
package com.gartetro.keep.data.model.home.stat;

import com.gartetro.keep.data.model.common.CommonResponse;

public class HomeStatEntity extends CommonResponse {

    private HomeStatData data;

    public HomeStatData getData() {
        return data;
    }
}
