/*
 * Holds a response whose data is a list of sale items; each item keeps its price fields as the raw
 * strings it received, and the two price getters pass them through FormatUtils.fenListToYuan on
 * every read.
 */
package com.gartetro.keep.data.model.store;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.FormatUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsSaleEntity extends CommonResponse {
    private List<GoodsSaleData> data;

    @Data
    public static class GoodsSaleData implements Serializable {
        private String image;
        private String message;
        private String name;
        private String url;
        private String originPrice;
        private String specialOfferPrice;
        private String productId;
        private long time;
        public String getOriginPrice() {
            return FormatUtils.fenListToYuan(originPrice);
        }

        public String getSpecialOfferPrice() {
            return FormatUtils.fenListToYuan(specialOfferPrice);
        }

        @Expose
        private boolean isScale;
    }
}
