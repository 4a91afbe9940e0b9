package com.gartetro.keep.data.model.keloton;

import lombok.Data;

/**
 * The user bound to a kit device.
 */
@Data
public class KitDeviceUserInfo {
}
