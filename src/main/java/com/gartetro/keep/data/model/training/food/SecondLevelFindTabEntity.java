/*
 * Plain holder for one tab: an int icon id, a tab name and an int index.
 */
package com.gartetro.keep.data.model.training.food;

import lombok.Data;

@Data
public class SecondLevelFindTabEntity {
    private int iconId;
    private String tabName;
    private int index;
}
