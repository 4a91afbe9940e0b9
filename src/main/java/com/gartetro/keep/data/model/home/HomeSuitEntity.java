/*
 * Read-only holder for one home-screen suit card: id, title, subtitle, picture, text, schema and a
 * start date kept as a plain String. It has a no-arg constructor and getters, with no setters.
 */
package com.gartetro.keep.data.model.home;

public class HomeSuitEntity {

    private String id;
    private String title;
    private String subTitle;
    private String picture;
    private String text;
    private String schema;
    private String startDate;

    public HomeSuitEntity() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPicture() {
        return picture;
    }

    public String getText() {
        return text;
    }

    public String getSchema() {
        return schema;
    }

    public String getStartDate() {
        return startDate;
    }
}
