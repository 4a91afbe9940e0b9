/*
 * Goods attribute selection state: the chosen attribute map, the resolved SKU data, quantity, a
 * confirm-click marker, a select-all flag and result strings. Lombok generates the other
 * accessors.
 */
package com.gartetro.keep.data.model.store;

import java.util.Map;

import lombok.Data;

/**
 * 根据选择的属性决定的内容
 */
@Data
public class SelectedGoodsAttrsData {
    private Map<String, String> selectedAttrMap;
    private ResultAttrsGoodsData goodsData;
    private int selectNumber;
    private String isClickConfirm;
    private boolean isSelectAll = false;
    private String selectedAttrValue;
    private String selectedResultStr;

    /**
     * Replaces the Lombok getter so quantity is never below 1: stored 0 or -3 returns 1, stored 4
     * returns 4.
     */
    public int getSelectNumber() {
        if (selectNumber <= 1) {
            return 1;
        }
        return selectNumber;
    }
}
