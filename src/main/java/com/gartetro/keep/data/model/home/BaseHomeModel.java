/*
 * Adds a section type and a section name, both private strings, to what BaseModel carries.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.BaseModel;

public class BaseHomeModel extends BaseModel {
    private String sectionType;
    private String sectionName;
}
