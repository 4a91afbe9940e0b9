/*
 * Holds a list of ad items and one URL, both private.
 */
package com.gartetro.keep.data.model.common;

import java.util.List;

public class JumpAdInfoEntity {
    private List<AdInfo.AdItem> data;
    private String url;
}
