/*
 * Response whose nested data holds a user's id, name, avatar, goal and gender; only the outer
 * class gets Lombok accessors, so the nested class exposes just the username getter.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class OpenUserInfo extends CommonResponse {

    private Data data;

    /**
     * Within the outer class body this name hides the imported Lombok Data, so the data field
     * resolves to this nested class.
     */
    public static class Data {

        private String id;
        private String username;
        private String avatar;
        private int goal;
        private String gender;

        public String getUsername() {
            return username;
        }
    }
}
