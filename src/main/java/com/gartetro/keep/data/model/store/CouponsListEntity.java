/*
 * Models a coupon list response: CouponsListEntity holds one CouponListData, which carries the
 * total and invalid counts and a list of Coupon entries. Each level implements equals and hashCode
 * field by field with the canEqual handshake. The outer level also folds in the inherited
 * CommonResponse result. Every field of Coupon takes part, but amount enters only through
 * getAmountText, so equality, hashing and printing all run through FormatUtils.fenListToYuan.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.FormatUtils;

import java.util.List;
import java.util.Objects;

public class CouponsListEntity extends CommonResponse {

    public static class CouponListData {

        private int totalCount;

        private int invalidCount;

        private List<Coupon> couponList;

        /**
         * Equals calls this on the other object, so equality holds only when each side accepts the
         * other's type. A subclass that overrides it can keep its instances unequal to plain
         * CouponListData.
         */
        public boolean canEqual(Object other) {
            return other instanceof CouponListData;
        }

        public List<Coupon> getCouponList() {
            return couponList;
        }

        public int getInvalidCount() {
            return invalidCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof CouponListData)) {
                return false;
            }
            CouponListData other = (CouponListData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // Counts compare as ints and the list through Objects.equals. Two null lists are
            // equal, and a null list never equals an empty one.
            return getTotalCount() == other.getTotalCount()
                    && getInvalidCount() == other.getInvalidCount()
                    && Objects.equals(getCouponList(), other.getCouponList());
        }

        @Override
        public int hashCode() {
            // Mirrors equals: starting from 1, each step multiplies by 59 and adds the next value.
            // With totalCount 2, invalidCount 1 and a null list, the result is
            // ((1*59+2)*59+1)*59+43 = 212443.
            int result = 1;
            result = result * 59 + getTotalCount();
            result = result * 59 + getInvalidCount();
            List<Coupon> list = getCouponList();
            return result * 59 + (list == null ? 43 : list.hashCode());
        }

        @Override
        public String toString() {
            return "CouponsListEntity.CouponListData(totalCount=" + getTotalCount() + ", invalidCount="
                    + getInvalidCount() + ", couponList=" + getCouponList() + ")";
        }
    }

    /**
     * One coupon entry. Its fields are private with getters only, and every field takes part in
     * equals, hashCode and toString.
     */
    public static class Coupon {

        private int couponStyle;

        private boolean isSelected;

        private String couponCode;

        private String couponName;
        private String showDesc;
        private String validDate;
        private String expireDesc;
        private String schema;
        private String sponsorCopy;
        private String bizType;

        private boolean latestFlag;
        /**
         * 是否领取 0未领取
         */
        private int obtainStatus;

        private boolean received;

        private int type;

        private int bound;

        private int promotionType;

        private int amount;
        private String description;
        private String validate;
        /**
         * 活动id
         */
        private long activityId;

        public boolean canEqual(Object other) {
            return other instanceof Coupon;
        }

        public long getActivityId() {
            return activityId;
        }

        public String getAmountText() {
            // Appends the int to an empty string to get its decimal text, so 1500 becomes "1500",
            // and passes that to FormatUtils.fenListToYuan. The text is recomputed on every call,
            // including each run of equals, hashCode and toString.
            return FormatUtils.fenListToYuan(amount + "");
        }

        public String getBizType() {
            return bizType;
        }

        public int getBound() {
            return bound;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponStyle() {
            return couponStyle;
        }

        public String getDescription() {
            return description;
        }

        public String getExpireDesc() {
            return expireDesc;
        }

        public int getObtainStatus() {
            return obtainStatus;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public String getSchema() {
            return schema;
        }

        public String getShowDesc() {
            return showDesc;
        }

        public String getSponsorCopy() {
            return sponsorCopy;
        }

        public int getType() {
            return type;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getValidate() {
            return validate;
        }

        public boolean isLatestFlag() {
            return latestFlag;
        }

        public boolean isReceived() {
            return received;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Coupon)) {
                return false;
            }
            Coupon other = (Coupon) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // The chain stops at the first mismatch. Amount is compared through getAmountText, and
            // strings through Objects.equals, so two nulls match.
            return Objects.equals(getAmountText(), other.getAmountText())
                    && getBound() == other.getBound()
                    && getType() == other.getType()
                    && isLatestFlag() == other.isLatestFlag()
                    && getObtainStatus() == other.getObtainStatus()
                    && getActivityId() == other.getActivityId()
                    && isSelected() == other.isSelected()
                    && isReceived() == other.isReceived()
                    && getPromotionType() == other.getPromotionType()
                    && getCouponStyle() == other.getCouponStyle()
                    && Objects.equals(getCouponCode(), other.getCouponCode())
                    && Objects.equals(getCouponName(), other.getCouponName())
                    && Objects.equals(getShowDesc(), other.getShowDesc())
                    && Objects.equals(getValidDate(), other.getValidDate())
                    && Objects.equals(getExpireDesc(), other.getExpireDesc())
                    && Objects.equals(getSchema(), other.getSchema())
                    && Objects.equals(getSponsorCopy(), other.getSponsorCopy())
                    && Objects.equals(getBizType(), other.getBizType())
                    && Objects.equals(getDescription(), other.getDescription())
                    && Objects.equals(getValidate(), other.getValidate());
        }

        @Override
        public int hashCode() {
            int result = 1;
            String amountText = getAmountText();
            result = result * 59 + (amountText == null ? 43 : amountText.hashCode());
            result = result * 59 + getBound();
            result = result * 59 + getType();
            // Booleans contribute 79 for true and 97 for false, so the two values hash
            // differently.
            result = result * 59 + (isLatestFlag() ? 79 : 97);
            result = result * 59 + getObtainStatus();
            long activity = getActivityId();
            // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
            // Long.hashCode does. An id of 5 gives 5, and 4294967297 (2^32 + 1) gives 0.
            result = result * 59 + (int) (activity ^ (activity >>> 32));
            result = result * 59 + (isSelected() ? 79 : 97);
            result = result * 59 + (isReceived() ? 79 : 97);
            result = result * 59 + getPromotionType();
            result = result * 59 + getCouponStyle();
            // The string fields go through hashOrDefault, so each null adds the same 43 used
            // inline for amountText.
            result = result * 59 + hashOrDefault(getCouponCode());
            result = result * 59 + hashOrDefault(getCouponName());
            result = result * 59 + hashOrDefault(getShowDesc());
            result = result * 59 + hashOrDefault(getValidDate());
            result = result * 59 + hashOrDefault(getExpireDesc());
            result = result * 59 + hashOrDefault(getSchema());
            result = result * 59 + hashOrDefault(getSponsorCopy());
            result = result * 59 + hashOrDefault(getBizType());
            result = result * 59 + hashOrDefault(getDescription());
            result = result * 59 + hashOrDefault(getValidate());
            return result;
        }

        // null values hash to 43
        private static int hashOrDefault(Object value) {
            return value == null ? 43 : value.hashCode();
        }

        @Override
        public String toString() {
            // Prints amount as the converted text from getAmountText, not the raw int.
            return "CouponsListEntity.Coupon(amount=" + getAmountText() + ", bound=" + getBound() + ", couponCode="
                    + getCouponCode() + ", couponName=" + getCouponName() + ", showDesc=" + getShowDesc()
                    + ", type=" + getType() + ", validDate=" + getValidDate() + ", expireDesc=" + getExpireDesc()
                    + ", schema=" + getSchema() + ", sponsorCopy=" + getSponsorCopy() + ", bizType=" + getBizType()
                    + ", latestFlag=" + isLatestFlag() + ", obtainStatus=" + getObtainStatus() + ", activityId="
                    + getActivityId() + ", isSelected=" + isSelected() + ", description=" + getDescription()
                    + ", validate=" + getValidate() + ", received=" + isReceived() + ", promotionType="
                    + getPromotionType() + ", couponStyle=" + getCouponStyle() + ")";
        }
    }

    /**
     * Public constants named for obtain status; no code in this class reads them.
     */
    public static final int COUPON_OBTAIN_STATUS_GOT = 1;
    public static final int COUPON_OBTAIN_STATUS_NOT_GOT = 0;

    private CouponListData data;

    public CouponListData getData() {
        return data;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof CouponsListEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CouponsListEntity)) {
            return false;
        }
        CouponsListEntity other = (CouponsListEntity) o;
        // Calls canEqual on the other object before the inherited CommonResponse equals, then
        // compares data. Objects.equals handles null data on either side.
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
        // Starts from the inherited CommonResponse hash, so responses with equal data but
        // different inherited state usually hash apart. A null data adds 43.
        int result = super.hashCode();
        CouponListData thisData = getData();
        return result * 59 + (thisData == null ? 43 : thisData.hashCode());
    }

    @Override
    public String toString() {
        return "CouponsListEntity(data=" + getData() + ")";
    }
}
