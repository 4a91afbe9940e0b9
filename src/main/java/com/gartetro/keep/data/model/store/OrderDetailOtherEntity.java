/*
 * Response wrapper whose data is one OrderListOtherEntity.OrderListOtherContent.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class OrderDetailOtherEntity extends CommonResponse {

    private OrderListOtherEntity.OrderListOtherContent data;

}
