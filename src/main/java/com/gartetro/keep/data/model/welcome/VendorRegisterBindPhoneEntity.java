/*
 * CommonResponse wrapper whose data extends VendorLoginContent with an account summary and a
 * shouldBind flag.
 */
package com.gartetro.keep.data.model.welcome;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

/**
 * 三方绑定手机号
 */

public class VendorRegisterBindPhoneEntity extends CommonResponse {

    public static class AccountData implements Serializable {

        private String id;
        private String avatar;
        private String username;
        private int kgLevel;
        private long createTime;
    }

    /**
     * Inherits every VendorLoginContent field, so one payload carries both the vendor-login fields
     * and the account summary.
     */
    public static class DataEntity extends VendorLoginContent {

        private AccountData account;
        private boolean shouldBind;
    }

    private DataEntity data;
}
