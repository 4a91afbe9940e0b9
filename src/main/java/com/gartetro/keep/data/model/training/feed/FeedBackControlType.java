/*
 * String constants for the feedback display styles: words only, a slider, or pictures with words.
 */
package com.gartetro.keep.data.model.training.feed;

/**
 * 反馈信息展示样式
 */
public class FeedBackControlType {

    public static final String WORDS = "words";         //文字
    public static final String SLIDER = "slider";       //滑动条
    public static final String PICTURE_WORDS = "pictureWords";  //表情加文字

}
