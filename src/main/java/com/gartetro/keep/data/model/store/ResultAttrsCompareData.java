/*
 * Lombok @Data holder pairing an attribute id and value with a usable flag.
 */
package com.gartetro.keep.data.model.store;

import lombok.Data;

@Data
public class ResultAttrsCompareData {
    private String attrId;
    private String attrValue;
    private boolean usable;
}
