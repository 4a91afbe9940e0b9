/*
 * Tag details with id, type, name, photo, content in plain and HTML form, a count and a
 * directPublish flag; only getters are declared, with no setters or constructor.
 */
package com.gartetro.keep.data.model.community;

import java.io.Serializable;

public class TagDescriptionContent implements Serializable {
    /**
     * Keeps its underscore, and get_id mirrors the name.
     */
    private String _id;
    private String type;
    private String name;
    private String photo;
    private String content;
    /**
     * Read through isDirectPublish, following the boolean is-prefix convention.
     */
    private boolean directPublish;
    /**
     * Holds the HTML form alongside the plain content field.
     */
    private String contentHtml;
    private int count;

    public String getType() {
        return type;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public int getCount() {
        return count;
    }

    public String get_id() {
        return _id;
    }

    public boolean isDirectPublish() {
        return directPublish;
    }
}
