package com.gartetro.keep.data.model.training;

import lombok.Data;

/**
 * An equipment with its picture.
 */
@Data
public class EquipmentWithUrl {
}
