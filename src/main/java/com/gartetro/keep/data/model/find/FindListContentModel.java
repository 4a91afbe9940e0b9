/*
 * One content card in the discovery lists, with its title, picture, link, type, extra details and
 * optional sub-items. The same ExtBean shape describes extra details for both the card and each
 * sub-item.
 */
package com.gartetro.keep.data.model.find;

import com.gartetro.keep.data.model.BaseModel;

import java.util.List;

public class FindListContentModel extends BaseModel {

    private String tag;
    private String title;
    private String picUrl;
    private String id;
    private String subtitle;
    private String type;
    private String url;
    private String card;
    private ExtBean ext;
    /**
     * A long, unlike duration below, which arrives as text, so the two are parsed differently by
     * callers.
     */
    private long publishDate;
    private String duration;
    private List<SubContentBean> subcontents;

    public static class ExtBean {

        private String type;
        private String source;
        private String price;
        private String notes;
        private String schema;
        private String avatar;
        private String author;
    }

    /**
     * A lighter card nested under a parent card; it reuses ExtBean rather than a type of its own.
     */
    public static class SubContentBean {

        private String title;
        private String picUrl;
        private String url;
        private ExtBean ext;
        private String subtitle;
        private String type;
    }
}
