/*
 * Weight entry of a push message; weight is a boxed Double, so it can be null.
 */
package com.gartetro.keep.data.model.kibra;

public class KibraPushMessageWeightInfo {
    private Double weight;
    private int unit;
    private boolean main;
    private String source;
    private String avatar;
    private String name;
}
