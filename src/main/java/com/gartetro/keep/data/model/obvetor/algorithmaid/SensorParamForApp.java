/*
 * One sensor parameter: a name, a type string and an integer value.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

public class SensorParamForApp {
    private String name;
    private String type;
    private int value;
}
