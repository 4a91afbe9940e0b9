/*
 * Plain pair of a row key string and an integer feel value.
 */
package com.gartetro.keep.data.model.outdoor.network;

public class FeelingPostParams {

    private String rowKey;
    private int feel;

}
