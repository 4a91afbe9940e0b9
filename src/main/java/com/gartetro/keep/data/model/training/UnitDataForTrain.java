/*
 * Numeric training value with raw and display names and units, built through its single
 * five-argument constructor; formatValue turns the value into text through Base64Utils.format.
 */
package com.gartetro.keep.data.model.training;

import app.util4.Base64Utils;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class UnitDataForTrain implements Serializable {
    /**
     * Lombok's equals compares this double with Double.compare, so two NaN values count as equal
     * while 0.0 and -0.0 do not.
     */
    private double value;
    private String name;
    private String displayName;
    private String unit;
    private String displayUnit;

    public UnitDataForTrain(double value, String name, String displayName, String unit, String displayUnit) {
        this.value = value;
        this.name = name;
        this.displayName = displayName;
        this.unit = unit;
        this.displayUnit = displayUnit;
    }

    /**
     * Delegates entirely to Base64Utils.format, so the text it returns depends only on that
     * helper.
     */
    public String formatValue() {
        return Base64Utils.format(value);
    }
}
