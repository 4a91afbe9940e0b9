/*
 * Request parameters carrying a coupon code, an order number, a biz type and a list of promotion
 * items; PromotionItem defines equality by promotion type alone.
 */
package com.gartetro.keep.data.model.store;

import java.io.Serializable;
import java.util.List;

public class CommonPayCouponParams {
    public String couponCode;
    public String orderNo;

    private List<PromotionItem> promotionItems;

    private int bizType;

    public static class PromotionItem implements Serializable {
        private static final long serialVersionUID = -8292109L;

        private String promotionCode;
        private int promotionType;

        public int getPromotionType() {
            return promotionType;
        }

        public final int hashOf(Object value) {
            return value == null ? 0 : value.hashCode();
        }

        /**
         * Only promotionType is compared, so items with different promotionCode values are equal.
         * A null or any other type gives false.
         */
        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PromotionItem)) {
                return false;
            } else {
                return promotionType == ((PromotionItem) other).getPromotionType();
            }
        }

        @Override
        public int hashCode() {
            // Hashes only promotionType, to stay consistent with equals. A type of 3 autoboxes to
            // an Integer whose hash is 3, giving 17 * 37 + 3 = 632.
            int result = 17;
            result = result * 37 + hashOf(promotionType);
            return result;
        }

    }
}
