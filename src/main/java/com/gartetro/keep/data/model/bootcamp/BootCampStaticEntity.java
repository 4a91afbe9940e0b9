/*
 * Response wrapper that adds the bootcamp payload, in data, to the shared CommonResponse fields;
 * getBootCampData returns it.
 */
package com.gartetro.keep.data.model.bootcamp;

import com.gartetro.keep.data.model.common.CommonResponse;

public class BootCampStaticEntity extends CommonResponse {
    private BootCampStaticDataEntity data;

    public BootCampStaticDataEntity getData() {
        return data;
    }
}
