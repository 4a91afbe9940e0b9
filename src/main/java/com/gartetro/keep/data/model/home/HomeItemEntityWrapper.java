/*
 * Pairs a HomeItemEntity with its section's type and name.
 */
package com.gartetro.keep.data.model.home;

public class HomeItemEntityWrapper {
    private String sectionType;
    private String sectionName;
    private HomeItemEntity homeItemEntity;
}
