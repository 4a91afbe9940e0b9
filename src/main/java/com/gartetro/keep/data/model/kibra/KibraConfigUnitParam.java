/*
 * Request body that carries a single integer unit setting.
 */
package com.gartetro.keep.data.model.kibra;

import lombok.Data;

@Data
public class KibraConfigUnitParam {
    private int unit;
}
