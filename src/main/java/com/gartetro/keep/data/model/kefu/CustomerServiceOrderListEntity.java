/*
 * Order list response for customer service, made of tabs. Each tab has a title, a tab type and its
 * orders, and each order holds a shop, price, count, status and goods lines.
 */
package com.gartetro.keep.data.model.kefu;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class CustomerServiceOrderListEntity extends CommonResponse {

    private List<OrderData> data;

    public static class OrderData {
        /**
         * Constants to compare against the tabType string read into each OrderData.
         */
        public static final String TAB_TYPE_PURCHASED = "purchased";
        public static final String TAB_TYPE_TRACE_TRACK = "track";
        public static final String TAB_TYPE_SHOPPING_CART = "shoppingCart";

        private String title;
        private String tabType;
        /**
         * Gson fills this field from the JSON key clientOrderVoList.
         */
        @SerializedName("clientOrderVoList")
        private List<OrderBean> orderData;
    }

    public static class OrderBean {

        private String id;
        private String shopName;
        private int price;
        private int num;
        private int status;
        private String statusDesc;
        private List<GoodsBean> goods;

        public static class GoodsBean {

            private String name;
            private String img;
            /**
             * Goods price is a double while the order price is an int, and this class sets no unit
             * for either.
             */
            private double price;
            private int count;
            private String orderStatus;
            private String stock;
            private String id;
        }

    }
}
