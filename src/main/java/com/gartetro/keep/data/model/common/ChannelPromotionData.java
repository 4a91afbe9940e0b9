/*
 * Pairs a promotion string with a URL, both as public fields.
 */
package com.gartetro.keep.data.model.common;

public class ChannelPromotionData {
    public String promotion;
    public String url;
}
