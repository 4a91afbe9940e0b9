/*
 * A titled block that links to a schema and lists items with their own id, name, image, schema and
 * type. It and its item class are Serializable, so a block can go through Java serialization.
 */
package com.gartetro.keep.data.model.glutton;

import java.io.Serializable;
import java.util.List;

public class GluttonComplementEntity implements Serializable {

    private String type;
    private String title;
    private String contentId;
    private String schema;
    private String button;
    private List<ItemEntity> items;

    public static class ItemEntity implements Serializable {

        private String id;
        private String name;
        private String image;
        private String schema;
        private int type;
    }
}
