package com.gartetro.keep.data.model.keloton;

import lombok.Data;

/**
 * The result of a treadmill route run.
 */
@Data
public class KelotonRouteResultModel {
}
