/*
 * Pairs a training type with a tab's title text and icon resource id, and turns the tab's selected
 * flag into an alpha value; Lombok's @Data adds the accessors.
 */
package com.gartetro.keep.data.model.outdoor;

import lombok.Data;

@Data
public class OutdoorTrainTabType {
    private static final int ALPHA_UN_SELECTED = 127;
    private static final int ALPHA_SELECTED = 255;

    private OutdoorTrainType outdoorTrainType;

    private String tabTitleText;

    private int tabTitleIconResId;

    public OutdoorTrainTabType(OutdoorTrainType outdoorTrainType, String tabTitleText, int tabTitleIconResId) {
        this.outdoorTrainType = outdoorTrainType;
        this.tabTitleText = tabTitleText;
        this.tabTitleIconResId = tabTitleIconResId;
    }

    /**
     * A selected tab gets 255 and an unselected tab gets 127, about half of 255.
     */
    public int getAlpha(boolean isSelected) {
        return isSelected ? ALPHA_SELECTED : ALPHA_UN_SELECTED;
    }
}
