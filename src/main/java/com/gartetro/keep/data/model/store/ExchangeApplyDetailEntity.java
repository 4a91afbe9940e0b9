/*
 * Response wrapping one ExchangeGoodsApplyData as its data.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ExchangeApplyDetailEntity extends CommonResponse {
    private ExchangeGoodsApplyData data;
}
