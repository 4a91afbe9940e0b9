/*
 * Describes shared content: title, text, image and URL, an optional base64 image, an in-moment
 * image entity, plus nested WXApp target and Statistics tracking fields.
 */
package com.gartetro.keep.data.model.webview;

import com.gartetro.keep.data.model.share.WxMomentImageEntity;

/**
 * 前端分享内容时下发的数据结构
 */
public class JsShareDataEntity {
    private String title;
    private String content;
    private String image;
    private String url;
    private String base64Image;
    private WxMomentImageEntity wxAppInMoment;
    /**
     * Defaults to true, so an instance keeps the share icon on unless the field is explicitly set
     * to false.
     */
    private boolean showShareIcon = true;
    private WXApp wxApp;
    private Statistics statistics;

    public static class WXApp{
        private String title;
        private String image;
        private String userName;
        private String path;
        private int miniprogramType;
    }

    public static class Statistics {

        private String action;
        private String subtype;
        private String subject_id;
        private String subject;
    }
}
