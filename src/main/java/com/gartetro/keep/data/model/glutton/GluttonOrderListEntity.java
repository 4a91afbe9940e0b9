/*
 * Models an order-list response. Its data holds a list of OrderItemEntity summaries, each with an
 * order number, paid amount, order status, delivery status, address and SKUs. The status and
 * address classes here are separate from the detail model's own, but skuEntryVOList reuses the
 * detail SKU type.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonOrderListEntity extends CommonResponse {

    private DataEntity data;


    public static class DataEntity {

        private List<OrderItemEntity> list;
    }


    public static class OrderItemEntity {

        private String orderNo;
        private int totalPaid;
        private int payType;
        private String skuInfo;
        private AddressInfoEntity addressInfo;
        private OrderStatusVOEntity orderStatusVO;
        private String submitDate;
        private DeliveryStatusVOEntity deliveryStatusVO;
        private boolean showShareOrderButton;
        private String shareOrderButtonText;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertTotalPaid = null;
        private String deliveryCode;
        /**
         * This reuses GluttonOrderDetailEntity.SkuItemEntity, so any change to that class also
         * changes the list items here.
         */
        private List<GluttonOrderDetailEntity.SkuItemEntity> skuEntryVOList;


    }

    public static class DeliveryStatusVOEntity {

        private int status;
        private String desc;
    }

    public static class OrderStatusVOEntity {

        private int status;
        private String desc;
    }

    public static class AddressInfoEntity {

        private String address;
        private String more;

    }
}
