/*
 * Gson-mapped response for a user's outdoor auto-upload settings, with the payload nested under
 * data; Lombok generates the accessors, equals, hashCode and toString of UserInfo.
 */
package com.gartetro.keep.data.model.outdoor.network;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;

public class OutdoorUserInfoEntity extends CommonResponse {
    private UserInfo data;

    @Data
    public static class UserInfo {
        private String userId;
        private String mode;
        private boolean autoUploadSwitch;
        /**
         * Binds the JSON key autoUploadDistance to this field, so renaming the field leaves
         * deserialization intact.
         */
        @SerializedName("autoUploadDistance")
        private int autoRecordMinDistance;
        private boolean autoUploadSave;
        private long modified;
    }
}
