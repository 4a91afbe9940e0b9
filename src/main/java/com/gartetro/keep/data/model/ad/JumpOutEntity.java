/*
 * Response model for a pinned-app jump, giving a target URL, an alert text and a flag for showing
 * that alert, with Lombok getters and equality that includes the CommonResponse fields.
 */
package com.gartetro.keep.data.model.ad;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 至顶应用跳转Entity
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class JumpOutEntity extends CommonResponse {

    private DataEntity data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DataEntity {
        private String url;
        private String alert;
        /**
         * For this boolean field Lombok generates a getter named isShowAlert().
         */
        private boolean isShowAlert;
    }
}
