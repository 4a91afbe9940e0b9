/*
 * Models a response whose payload nests user info two levels deep, so callers read
 * getData().getInfo() to reach userId and alias. Its equals and hashCode also include the
 * CommonResponse fields.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString
public class KelotonUserInfoResponse extends CommonResponse {

    private KelotonUserData data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class KelotonUserData {

        private KelotonUserInfo info;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class KelotonUserInfo {

        private String userId;
        private String alias;
    }
}
