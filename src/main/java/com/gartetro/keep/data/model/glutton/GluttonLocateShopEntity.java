/*
 * Response whose payload is the single GluttonShop located for a position.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonLocateShopEntity extends CommonResponse {
    private GluttonShop data;
}
