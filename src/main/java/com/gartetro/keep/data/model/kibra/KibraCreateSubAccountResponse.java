/*
 * Response to sub-account creation, whose nested payload holds the new account id.
 */
package com.gartetro.keep.data.model.kibra;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KibraCreateSubAccountResponse extends CommonResponse {
    private CreateSubAccountData data;

    /**
     * This is a non-static inner class, so each instance needs an enclosing response instance.
     */
    @Data
    public class CreateSubAccountData {
        private String accountId;
    }
}
