/*
 * A CommonResponse whose payload splits device identifiers into two string lists, bind and unbind;
 * Lombok supplies getters, toString and equality, the outer one including inherited fields.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceListBindResponse extends CommonResponse {
    private DeviceListBindData data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DeviceListBindData {
        private List<String> bind;
        private List<String> unbind;
    }
}
