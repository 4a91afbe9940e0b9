/*
 * Response type that carries a VendorLoginContent payload and a MoreEntity of extra data, and
 * whose equals and hashCode include the CommonResponse fields.
 */
package com.gartetro.keep.data.model.welcome;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public class LoginResponseEntity extends CommonResponse {
    private VendorLoginContent data;
    private MoreEntity more;

    /**
     * Only a getter is generated, so this class gives no way to set availableNames.
     */
    public static class MoreEntity {
        @Getter
        private List<String> availableNames;
    }
}
