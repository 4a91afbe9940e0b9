/*
 * Plain holder for a data-center tab's id and name.
 */
package com.gartetro.keep.data.model.config;

/**
 * 数据中心Tab
 */
public class DataCenterTab {

    private String tabId;
    private String name;

}
