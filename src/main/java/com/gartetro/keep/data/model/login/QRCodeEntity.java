package com.gartetro.keep.data.model.login;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The TV login QR code: first the code to show, then, while polling, its status and, once the
 * phone confirmed it, the user it logged in.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QRCodeEntity extends CommonResponse {
    private DataEntity data;

    @Data
    public static class DataEntity {
        private String code;
        private String status;
        private String token;
        private String username;
        private String avatar;
        private String gender;
    }
}
