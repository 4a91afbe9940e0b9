/*
 * Base type whose only state is an equipment list, exposed read-only with no setter.
 */
package com.gartetro.keep.data.model.training;

import java.util.List;

public class BaseDynamicDataWithEquipment {
    private List<EquipmentWithUrl> equipments;

    public List<EquipmentWithUrl> getEquipments() {
        return equipments;
    }
}
