/*
 * Response model whose data is a list of banners. Each banner holds a phone image, a tablet image,
 * a target url, an id, ad info and a trace map, and picks the image that fits the current device.
 */
package com.gartetro.keep.data.model.community;

import android.content.Context;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.data.model.common.AdInfo;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.HashMap;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * banner
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BannerEntity extends CommonResponse {

    private List<BannerData> data;

    @Data
    public static class BannerData {

        private String photo;

        private String ipadPhoto;

        private String url;

        private String _id;

        private AdInfo adInfo;

        private HashMap<String, Object> adTrace;

        /**
         * Returns ipadPhoto when ViewUtils reports a tablet for this context, and photo otherwise.
         */
        public String pickPhoto(Context context) {
            return ViewUtils.isTablet(context) ? ipadPhoto : photo;
        }
    }
}
