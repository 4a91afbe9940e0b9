/*
 * Response for an authentication check; callers read the data object through getData and the
 * outcome through isAuthSuccess.
 */
package com.gartetro.keep.data.model.training;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

public class AuthenticationResponse extends CommonResponse {

    private AuthenticationData data;

    /**
     * Returns null when the response carried no data object.
     */
    public AuthenticationData getData() {
        return data;
    }

    public static class AuthenticationData {

        /**
         * The JSON key status fills authSuccess; when the key is absent the field keeps its
         * default of false.
         */
        @SerializedName("status")
        private boolean authSuccess;

        private String text;
        private String schema;

        public boolean isAuthSuccess() {
            return authSuccess;
        }
    }
}
