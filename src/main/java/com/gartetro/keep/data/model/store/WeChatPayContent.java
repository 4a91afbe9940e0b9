/*
 * Holds five String values used for a payment request: partnerId, nonceStr, prepayId, timeStamp
 * and sign. It has value-based equals, hashCode and toString. All three use that same field order
 * rather than the declaration order, so the hash follows the equality checks field by field.
 */
package com.gartetro.keep.data.model.store;

public class WeChatPayContent {
    /**
     * Every field is a String, including timeStamp, so equality is purely textual: "0100" and
     * "100" differ.
     */
    private String nonceStr;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timeStamp;

    public boolean canEqual(Object other) {
        return other instanceof WeChatPayContent;
    }

    public String getNonceStr() {
        return this.nonceStr;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public String getPrepayId() {
        return this.prepayId;
    }

    public String getSign() {
        return this.sign;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeChatPayContent)) {
            return false;
        }
        WeChatPayContent other = (WeChatPayContent) o;
        // canEqual is called on the other object with this one, so both sides must accept the
        // comparison.
        if (!other.canEqual(this)) {
            return false;
        }
        String this$partnerId = getPartnerId();
        String other$partnerId = other.getPartnerId();
        // Two nulls count as equal, and a null on only one side fails. The same check repeats for
        // nonceStr, prepayId, timeStamp and sign.
        if (this$partnerId == null) {
            if (other$partnerId != null) {
                return false;
            }
        } else if (!this$partnerId.equals(other$partnerId)) {
            return false;
        }
        String this$nonceStr = getNonceStr();
        String other$nonceStr = other.getNonceStr();
        if (this$nonceStr == null) {
            if (other$nonceStr != null) {
                return false;
            }
        } else if (!this$nonceStr.equals(other$nonceStr)) {
            return false;
        }
        String this$prepayId = getPrepayId();
        String other$prepayId = other.getPrepayId();
        if (this$prepayId == null) {
            if (other$prepayId != null) {
                return false;
            }
        } else if (!this$prepayId.equals(other$prepayId)) {
            return false;
        }
        String this$timeStamp = getTimeStamp();
        String other$timeStamp = other.getTimeStamp();
        if (this$timeStamp == null) {
            if (other$timeStamp != null) {
                return false;
            }
        } else if (!this$timeStamp.equals(other$timeStamp)) {
            return false;
        }
        String this$sign = getSign();
        String other$sign = other.getSign();
        if (this$sign == null) {
            if (other$sign != null) {
                return false;
            }
        } else if (!this$sign.equals(other$sign)) {
            return false;
        }
        return true;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public int hashCode() {
        String partnerId = getPartnerId();
        // The hash starts from partnerId plus 59, which equals 1*59 plus its hash. With every
        // field null, the steps run 43+59 = 102, then 102*59+43 = 6061, and continue the same way.
        int result = (partnerId == null ? 43 : partnerId.hashCode()) + 59;
        String nonceStr = getNonceStr();
        int result2 = (result * 59) + (nonceStr == null ? 43 : nonceStr.hashCode());
        String prepayId = getPrepayId();
        int result3 = (result2 * 59) + (prepayId == null ? 43 : prepayId.hashCode());
        String timeStamp = getTimeStamp();
        int result4 = (result3 * 59) + (timeStamp == null ? 43 : timeStamp.hashCode());
        String sign = getSign();
        return (result4 * 59) + (sign == null ? 43 : sign.hashCode());
    }

    public String toString() {
        // All five values print in the equals order, with nulls shown as "null".
        return "WeChatPayContent(partnerId=" + getPartnerId() + ", nonceStr=" + getNonceStr() + ", prepayId=" + getPrepayId() + ", timeStamp=" + getTimeStamp() + ", sign=" + getSign() + ")";
    }
}
