/*
 * Serializable description of a third-party source: source string, data type string and integer
 * type code.
 */
package com.gartetro.keep.data.model.obvetor.algorithmaid;

import java.io.Serializable;

public class ThirdSourceConfigItem implements Serializable {
    private String source;
    private String dataType;
    private int thirdType;
}
