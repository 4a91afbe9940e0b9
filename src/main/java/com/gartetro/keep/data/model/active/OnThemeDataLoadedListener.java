/*
 * Declares no methods, so a class can implement it without adding anything.
 */
package com.gartetro.keep.data.model.active;

public interface OnThemeDataLoadedListener {
}
