/*
 * Display fields of one related equipment item, including a price string.
 */
package com.gartetro.keep.data.model.home;

public class HomeRelatedEquipment {
    private String desc;
    private String img;
    private String name;
    private String schema;
    private String showPrice;
}
