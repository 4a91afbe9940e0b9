/*
 * Wraps CommonResponse with a data payload holding the guest token, level, gender, goal and
 * whether registration is unfinished.
 */
package com.gartetro.keep.data.model.welcome;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * 游客登录
 */
public class GuestLoginEntity extends CommonResponse {

    public static class GuestLoginContent {

        private String token;
        private int level;
        private String gender;
        private int goal;
        private boolean registerUnfinished;
    }

    private GuestLoginContent data;
}
