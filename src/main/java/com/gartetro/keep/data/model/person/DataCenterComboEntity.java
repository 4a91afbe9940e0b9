/*
 * Holds two integer training combo counts, the current one and the maximum.
 */
package com.gartetro.keep.data.model.person;

/**
 * 训练连击
 */
public class DataCenterComboEntity {

    private int currentCombo;
    private int maxCombo;
}
