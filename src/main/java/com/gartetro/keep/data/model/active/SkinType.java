package com.gartetro.keep.data.model.active;

/**
 * How a skin dresses the outdoor screens.
 */
public enum SkinType {
}
