/*
 * Two share picture kinds, each carrying an index that equals its ordinal.
 */
package com.gartetro.keep.data.model.outdoor;

public enum PictureShareType {
    SHORT(0), LONG(1);

    private int index;

    PictureShareType(int index){
        this.index = index;
    }
}
