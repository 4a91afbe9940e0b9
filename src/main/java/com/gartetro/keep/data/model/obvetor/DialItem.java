/*
 * One dial entry: a name, an int serial and a picture string.
 */
package com.gartetro.keep.data.model.obvetor;

public class DialItem {
    private String name;
    private int serial;
    private String picture;
}
