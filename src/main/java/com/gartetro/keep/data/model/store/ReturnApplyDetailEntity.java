/*
 * Response that extends CommonResponse and carries one OrderSkuContent for an online after-sale
 * application.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * 在线申请售后详情
 */
public class ReturnApplyDetailEntity extends CommonResponse {

    private OrderSkuContent data;

}
