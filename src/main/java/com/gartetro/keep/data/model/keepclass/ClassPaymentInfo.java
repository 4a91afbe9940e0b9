/*
 * Payment response whose payload pairs a user status with a payment schema string; Lombok
 * generates getData() and includes inherited fields in equals.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class ClassPaymentInfo extends CommonResponse {
    private Info data;

    public static class Info {
        private int userStatus;
        private String paySchema;
    }
}
