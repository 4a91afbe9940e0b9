/*
 * Models the shopping-cart response as the CommonResponse status plus a DataEntity payload. The
 * payload holds totals, line items, promotion descriptions, an add-buy item and a promotion list.
 * Lombok @Data generates accessors for the outer class and for DataEntity. The hand-written
 * getTotalPrice takes the place of the generated getter, so callers get a yuan string.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.FormatUtils;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ShoppingCartEntity extends CommonResponse {

    private DataEntity data;

    public static class PromotionEntity {
        private boolean add;
        private int promotionType;
        private String discount;
        private String name;
    }

    public static class AddBuy {
        private boolean checked;
        private String itemId;
        private PromotionListEntity.PromotionData promotionDesc;
        private int itemStatus;
        private int promotionCode;
        private List<OrderSkuContent> skuList;
    }

    public static class CartPromotionDesc {
        private String promotionType;
        private int type;
        private String showDesc;
        private long promotionCode;
        private String promotionUrl;
    }

    @Data
    public static class DataEntity {

        private String cnt;
        private String totalQty;
        private String totalPrice;
        private List<ShoppingCartItemContent> itemList;
        private String hint;
        private int couponQty;
        private int shipFeeDifference;
        private int totalFee;
        private List<CartPromotionDesc> cartPromotionDescList;
        private AddBuy addBuyItem;
        private List<PromotionEntity> promotionList;
        private String totalDiscount;
        private String cartDesc;


        /**
         * Lombok does not generate a getter that already exists, so the field and its setter keep
         * the raw fen value and each call converts it again.
         */
        public String getTotalPrice() {
            return FormatUtils.fenToYuan(totalPrice);
        }
    }
}
