/*
 * Serializable phone-login payload with the same five fields as GuestLoginContent.
 */
package com.gartetro.keep.data.model.welcome;

import java.io.Serializable;

/**
 * 手机号登录
 */
public class PhoneLoginContent implements Serializable {

    private String token;
    private int level;
    private String gender;
    private int goal;
    private boolean registerUnfinished;
}
