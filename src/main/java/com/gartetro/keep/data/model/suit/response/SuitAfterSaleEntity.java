/*
 * Response for an after-sale request: verification tips and code, a text shown after applying, and
 * the user's mobile binding state.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SuitAfterSaleEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private String verifyTips;
        private String afterApplyInfo;
        private String verifyCode;
        private MobileBindInfoEntity mobileBindInfo;

        /**
         * mobileBinding tells whether a phone is bound; zone and mobile are kept as separate
         * strings.
         */
        public static class MobileBindInfoEntity {
            private boolean mobileBinding;
            private String zone;
            private String mobile;
        }
    }
}
