/*
 * Network-entry response whose nested payload reports an enter flag together with a serial and a
 * MAC.
 */
package com.gartetro.keep.data.model.kibra;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KibraEnterNetworkResponse extends CommonResponse {
    private EnterNetworkData data;

    /**
     * This is an inner, non-static class, so each instance is bound to an enclosing response.
     */
    @Data
    public class EnterNetworkData {
        private boolean enter;
        private String sn;
        private String mac;
    }
}
