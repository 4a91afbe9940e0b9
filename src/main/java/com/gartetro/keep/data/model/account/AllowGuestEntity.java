/*
 * Response type whose data part carries a single flag saying whether guest access is allowed.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;

public class AllowGuestEntity extends CommonResponse {
    private AllowGuestContent data;

    public static class AllowGuestContent {
        private boolean allowGuest;
    }
}
