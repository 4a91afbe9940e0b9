/*
 * Request parameters pairing a timestamp with a picture address.
 */
package com.gartetro.keep.data.model.body;

public class BodySilhouetteParams {
    private long timestamp;//时间戳
    private String picUrl;//图片地址
}
