/*
 * Models a shop-list response whose data holds the GluttonShop list, a range-description page URL
 * and image, and a search hint.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonShopListEntity extends CommonResponse {

    private Data data;

    /**
     * Unlike the static DataEntity classes in the sibling models, Data is an inner class, so each
     * instance holds a reference to an enclosing GluttonShopListEntity.
     */
    public class Data {

        private List<GluttonShop> shopList;
        private String rangeDescPageUrl;
        private String rangeDescPageImage;
        private String searchHint;

    }
}
