/*
 * data carries just a mac string; Lombok @Data on both classes generates accessors, toString and
 * equals, and the outer equality also compares CommonResponse state.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户绑定手环的响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserBindResponse extends CommonResponse {

    private UserBindData data;

    @Data
    public static class UserBindData {
        private String mac;
    }
}
