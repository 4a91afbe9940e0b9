/*
 * Holds an access token, its expiry values and a uid, with Lombok-generated accessors.
 */
package com.gartetro.keep.data.model.settings;

import lombok.Data;

/**
 * 微博授权实体类
 */
@Data
public class WeiboAuthEntity {

    private String access_token;
    private String remind_in;
    private int expires_in;
    private String uid;
}
