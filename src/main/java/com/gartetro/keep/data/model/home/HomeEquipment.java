package com.gartetro.keep.data.model.home;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An equipment an exercise or workout uses, with the units (weight, count...) a step sets on it.
 */
@Getter
@EqualsAndHashCode
@ToString
public class HomeEquipment implements Serializable {
    private String name;
    private List<UnitsEntity> units;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class UnitsEntity implements Serializable {
        private String name;
        private String displayName;
        private String unit;
        private String displayUnit;
    }
}
