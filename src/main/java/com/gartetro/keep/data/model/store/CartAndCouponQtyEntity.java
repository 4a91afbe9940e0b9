/*
 * Turns the raw cart and coupon counts of a response into short badge strings, then bases
 * equality, hashing and printing on those strings rather than on the raw values.
 * CartAndCouponQtyEntity wraps one CartAndCouponData as data on top of the inherited
 * CommonResponse. Its equals and hashCode combine the inherited result with the nested object's.
 * Both levels use the canEqual handshake, so a subclass that overrides canEqual can refuse
 * equality from either side.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.NumberParser;

import java.util.Objects;

public class CartAndCouponQtyEntity extends CommonResponse {

    public static class CartAndCouponData {

        /**
         * 购物车总数量，有可能为空
         */
        private String cartSkuQty;

        /**
         * 优惠券数量，有可能为空
         */
        private String couponQty;

        public boolean canEqual(Object other) {
            return other instanceof CartAndCouponData;
        }

        /**
         * Parses cartSkuQty with NumberParser.parseInt, passing 0 as the second argument. A parsed
         * value of 0 or less gives "" and 100 or more gives "99+". Anything in between returns the
         * original string unchanged, so "7" stays "7" and "150" becomes "99+".
         */
        public String getCartSkuQtyText() {
            return NumberParser.parseInt(cartSkuQty, 0) <= 0 ? "" : NumberParser.parseInt(cartSkuQty, 0) >= 100 ? "99+" : cartSkuQty;
        }

        /**
         * Uses the same thresholds as getCartSkuQtyText, but a non-empty result gets the 张 suffix:
         * "3" becomes "3张", "120" becomes "99+张" and "0" stays "".
         */
        public String getCouponQtyText() {
            return NumberParser.parseInt(couponQty, 0) <= 0 ? "" :
                    (NumberParser.parseInt(couponQty, 0) >= 100 ? "99+" : couponQty) + "张";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof CartAndCouponData)) {
                return false;
            }
            CartAndCouponData other = (CartAndCouponData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // Compares the display texts, not the raw strings, so counts of "150" and "200" are
            // equal because both show "99+".
            return Objects.equals(getCartSkuQtyText(), other.getCartSkuQtyText())
                    && Objects.equals(getCouponQtyText(), other.getCouponQtyText());
        }

        @Override
        public int hashCode() {
            int result = 1;
            String cartSkuQtyText = getCartSkuQtyText();
            // Hashes the same two texts that equals compares, so equal objects hash alike; a null
            // text contributes 43.
            result = result * 59 + (cartSkuQtyText == null ? 43 : cartSkuQtyText.hashCode());
            String couponQtyText = getCouponQtyText();
            result = result * 59 + (couponQtyText == null ? 43 : couponQtyText.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The labels name the raw fields but print the converted texts, so a cartSkuQty of
            // "150" prints as cartSkuQty=99+.
            return "CartAndCouponQtyEntity.CartAndCouponData(cartSkuQty=" + getCartSkuQtyText()
                    + ", couponQty=" + getCouponQtyText() + ")";
        }
    }

    public CartAndCouponData getData() {
        return data;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof CartAndCouponQtyEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CartAndCouponQtyEntity)) {
            return false;
        }
        CartAndCouponQtyEntity other = (CartAndCouponQtyEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return Objects.equals(getData(), other.getData());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        CartAndCouponData thisData = getData();
        return result * 59 + (thisData == null ? 43 : thisData.hashCode());
    }

    @Override
    public String toString() {
        return "CartAndCouponQtyEntity(data=" + getData() + ")";
    }

    private CartAndCouponData data;
}
