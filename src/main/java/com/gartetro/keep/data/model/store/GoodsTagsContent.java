/*
 * Plain tag record; the explicit getters coincide with Lombok's, so @Data supplies only setters,
 * equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.store;

import lombok.Data;

@Data
public class GoodsTagsContent {

    private int id;
    private int type;
    private String copyWrite;
    private String icon;
    private String desc;

    public int getType() {
        return type;
    }

    public String getCopyWrite() {
        return copyWrite;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }
}
