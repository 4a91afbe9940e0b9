/*
 * Extends CommonResponse. The nested UserInfo pairs a userId with an alias and gets Lombok
 * getters, equals, hashCode and toString over both.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
public class ObvetorUserResponse extends CommonResponse {
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class UserInfo {
        private String userId;
        private String alias;
    }
}
