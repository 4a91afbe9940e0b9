/*
 * Holds a daily question's two visibility flags for bubble and entry, its bubble tip, the question
 * URL and a participation flag.
 */
package com.gartetro.keep.data.model.suit;

public class DailyQuestion {
    private boolean isShowBubble;
    private boolean isShowEntry;
    private String bubbleTip;
    private String dailyQuestionUrl;
    private boolean participateStatus;
}
