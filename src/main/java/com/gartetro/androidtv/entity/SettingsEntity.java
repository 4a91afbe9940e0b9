package com.gartetro.androidtv.entity;

/**
 * One entry of the settings row: icon, title, optional subtitle, and the type code that picks the
 * screen it opens.
 */
public class SettingsEntity {
    private int pic;
    private String title;
    private String subTitle;
    private int type;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
