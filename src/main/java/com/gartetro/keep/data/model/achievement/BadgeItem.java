/*
 * One badge on a wall, built on BaseModel: text, picture, group and link fields, whether and when
 * it was achieved, and an upgrade flag. Two string constants, COMMON and HIDE, are declared
 * alongside.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.BaseModel;

public class BadgeItem extends BaseModel {

    /**
     * Each constant's value is its own name spelled in capitals.
     */
    public static final String COMMON = "COMMON";
    public static final String HIDE = "HIDE";
    private String id;
    private String title;
    private String description;
    private String picture;
    private String groupName;
    private String action;
    private String type;
    private String typeName;
    private String schema;
    private boolean achieved;
    private long doneTime;
    private boolean newUpgrade;
    private String forSaleUrl;
    private String achievedNumberText;
    private String linkBtnText;
    private String linkUrl;
    private String sticker;
}
